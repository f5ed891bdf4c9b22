/*
 * Stand-in for Meta Audience Network (not served): a full-screen ad for one placement. A load
 * always succeeds and reports to the listener; show() starts the ad, which ends three seconds
 * later on the main looper, and a shown ad is no longer loaded until it is loaded again. Calls are
 * logged under "AudienceNetwork".
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class FullScreenAd<L extends AdListener> implements Ad {
    static final String TAG = "AudienceNetwork";
    private static final long PLAY_MILLIS = 3000;

    private final String placementId;
    private L listener;
    private boolean loaded;

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        loadAd();
    }

    public void loadAd() {
        loaded = true;
        Log.i(TAG, "loaded " + placementId);
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
        Log.i(TAG, "show " + placementId);
        loaded = false;
        final L shownTo = listener;
        started(shownTo);
        new Handler(Looper.getMainLooper()).postDelayed(() -> ended(shownTo), PLAY_MILLIS);
    }

    abstract void started(L listener);

    abstract void ended(L listener);

    public void destroy() {
        loaded = false;
    }

    public class LoadAdConfig {
        private L listener;

        public LoadAdConfig withAdListener(L adListener) {
            listener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
