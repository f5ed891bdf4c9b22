/* Stand-in for Meta Audience Network (not served): a rewarded video plays to its end, then closes. */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void started(RewardedVideoAdListener listener) {
        listener.onLoggingImpression(this);
    }

    @Override
    void ended(RewardedVideoAdListener listener) {
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
