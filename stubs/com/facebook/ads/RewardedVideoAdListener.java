/* Stand-in for Meta Audience Network (not served): a rewarded video's listener. */
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
