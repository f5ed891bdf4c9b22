/*
 * Stand-in for Google Mobile Ads' app-open ad (AdMob, not served). A load answers on the main
 * looper with a loaded ad; show() reports the ad shown, and dismissed once it has played, five
 * seconds later on the main looper. Calls are logged under "AdMob".
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {
    private static final String TAG = "AdMob";
    private static final long PLAY_MILLIS = 5000;

    private final String adUnitId;
    private FullScreenContentCallback callback;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        Log.i(TAG, "load app-open ad " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new AppOpenAd(adUnitId)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Log.i(TAG, "show app-open ad " + adUnitId + " over " + activity.getClass().getSimpleName());
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Log.i(TAG, "app-open ad dismissed");
            callback.onAdDismissedFullScreenContent();
        }, PLAY_MILLIS);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }
    }
}
