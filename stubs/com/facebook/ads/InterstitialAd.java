/* Stand-in for Meta Audience Network (not served): an interstitial is displayed, then dismissed. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void started(InterstitialAdListener listener) {
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
    }

    @Override
    void ended(InterstitialAdListener listener) {
        listener.onInterstitialDismissed(this);
    }
}
