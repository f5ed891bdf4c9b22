/*
 * Keeps three Audience Network interstitial ads and three rewarded video ads loaded for this
 * activity, named high, mid and low, each built from its own AD field. onCreate initializes the
 * SDK first, and then each init method creates one ad, stores its listener in a field and starts
 * the first load. The listeners reload their ad after it is dismissed, closed or completed, so a
 * shown ad is replaced by a fresh request. Callers use the tryShow methods, which show an ad only
 * when it is loaded and not invalidated and report whether they did, and the ready methods run the
 * same test for rewarded videos. onDestroy releases all six ads.
 */
package rising.solitaire.dessert.cooking;

import android.os.Bundle;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public class FacebookAd extends UnityPlayerActivity {


    private final String TAG = FacebookAd.class.getSimpleName();


    /**
     * Interstitial slots stay null until onCreate runs the init methods, which is why every
     * tryShow method checks for null.
     */
    private InterstitialAd interstitialAd = null;
    private InterstitialAd interstitialAdMid = null;
    private InterstitialAd interstitialAdLow = null;

    /**
     * Rewarded slots are set back to null in onDestroy, so later ready and tryShow checks return
     * false instead of touching a destroyed ad.
     */
    private RewardedVideoAd rewardedVideoAd;
    private RewardedVideoAd rewardedVideoAdMid;
    private RewardedVideoAd rewardedVideoAdLow;

    /**
     * Listeners are kept in fields because each reload call, including the ones inside the
     * listeners themselves, must pass the same listener again through buildLoadAdConfig.
     */
    RewardedVideoAdListener HighListener;
    RewardedVideoAdListener midListener;
    RewardedVideoAdListener lowListener;
    InterstitialAdListener lowInListener, highInListener, midInListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized before any ad object is created. The six init calls below each
        // start a load, so all slots begin loading during onCreate.
        AudienceNetworkAds.initialize(this);
        initHighIn();
        initMidIn();
        initLowIn();
        initHighRe();
        initMidRe();
        initLowRe();
    }

    /**
     * Creates the high rewarded video and assigns HighListener before the first loadAd so the load
     * config can reference it, then requests the first ad.
     */
    void initHighRe() {
        rewardedVideoAd = new RewardedVideoAd(this, AD.facebookReward);
        // Set the ad listener
        HighListener = new RewardedVideoAdListener() {


            @Override
            public void onError(Ad ad, AdError adError) {
                // Load failures are only logged; this listener requests a new ad only after a
                // video is closed or completed.
                Log.e(TAG, "Rewarded video ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            // Runs videoAdComplete first, then requests a replacement ad with the same listener.
            public void onRewardedVideoCompleted() {
                Log.d(TAG, "Rewarded video completed!");
                videoAdComplete();
                rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(HighListener).build());

            }

            // Closing also reloads, so a video closed without being completed is still replaced.
            public void onRewardedVideoClosed() {
                Log.d(TAG, "Rewarded video ad closed!");
                rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(HighListener).build());

            }
        };

        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(HighListener).build());
    }

    /**
     * Mid copy of initHighRe bound to its own ad and midListener, so each slot reloads on its own
     * schedule.
     */
    void initMidRe() {
        rewardedVideoAdMid = new RewardedVideoAd(this, AD.facebookMidReward);
        // Set the ad listener
        midListener = new RewardedVideoAdListener() {


            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Rewarded video ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            public void onRewardedVideoCompleted() {
                Log.d(TAG, "Rewarded video completed!");
                videoAdComplete();
                rewardedVideoAdMid.loadAd(rewardedVideoAdMid.buildLoadAdConfig().withAdListener(midListener).build());
            }

            public void onRewardedVideoClosed() {
                Log.d(TAG, "Rewarded video ad closed!");
                rewardedVideoAdMid.loadAd(rewardedVideoAdMid.buildLoadAdConfig().withAdListener(midListener).build());
            }
        };

        rewardedVideoAdMid.loadAd(rewardedVideoAdMid.buildLoadAdConfig().withAdListener(midListener).build());
    }


    /**
     * Low copy of initHighRe, using lowListener and the low rewarded field.
     */
    void initLowRe() {
        rewardedVideoAdLow = new RewardedVideoAd(this, AD.facebookLowReward);
        // Set the ad listener
        lowListener = new RewardedVideoAdListener() {


            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Rewarded video ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            public void onRewardedVideoCompleted() {
                Log.d(TAG, "Rewarded video completed!");
                videoAdComplete();
                rewardedVideoAdLow.loadAd(rewardedVideoAdLow.buildLoadAdConfig().withAdListener(lowListener).build());
            }

            public void onRewardedVideoClosed() {
                Log.d(TAG, "Rewarded video ad closed!");
                rewardedVideoAdLow.loadAd(rewardedVideoAdLow.buildLoadAdConfig().withAdListener(lowListener).build());

            }
        };

        rewardedVideoAdLow.loadAd(rewardedVideoAdLow.buildLoadAdConfig().withAdListener(lowListener).build());


    }

    /**
     * Creates the high interstitial and its listener, then starts the first load. Only a dismissal
     * triggers a reload; errors and successful loads change nothing here.
     */
    void initHighIn() {
        interstitialAd = new InterstitialAd(this, AD.facebookIn);


        // Set listeners for the Interstitial Ad
        highInListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            // Reloading on dismissal keeps a new request in this slot after each show.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(highInListener).build());
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("fff", "Interstitial ad impression logged!");
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(highInListener).build());
    }


    /**
     * Same pattern as initHighIn, applied to the mid interstitial.
     */
    void initMidIn() {
        interstitialAdMid = new InterstitialAd(this, AD.facebookMidIn);


        // Set listeners for the Interstitial Ad
        midInListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAdMid.loadAd(interstitialAdMid.buildLoadAdConfig().withAdListener(midInListener).build());
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("fff", "Interstitial ad impression logged!");
            }
        };
        interstitialAdMid.loadAd(interstitialAdMid.buildLoadAdConfig().withAdListener(midInListener).build());
    }

    /**
     * Same pattern as initHighIn, applied to the low interstitial.
     */
    void initLowIn() {
        interstitialAdLow = new InterstitialAd(this, AD.facebookLowIn);


        // Set listeners for the Interstitial Ad
        lowInListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAdLow.loadAd(interstitialAdLow.buildLoadAdConfig().withAdListener(lowInListener).build());
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("fff", "Interstitial ad impression logged!");
            }
        };
        interstitialAdLow.loadAd(interstitialAdLow.buildLoadAdConfig().withAdListener(lowInListener).build());
    }

    /**
     * Shows the high interstitial only when it is loaded and still valid, and returns true in that
     * case. A loaded but invalidated ad is reloaded with the plain loadAd call, which passes no
     * load config, and false is returned. A missing or unloaded ad returns false with no other
     * action.
     */
    public boolean tryShowFacebookAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                interstitialAd.loadAd();
                return false;
            } else {
                interstitialAd.show();
                Log.e("fff", "show facebook ad");
                return true;
            }
        }
        return false;
    }

    /**
     * Mid variant of tryShowFacebookAd with the same return rules.
     */
    public boolean tryShowFacebookAdMid() {
        if (interstitialAdMid != null && interstitialAdMid.isAdLoaded()) {
            if (interstitialAdMid.isAdInvalidated()) {
                interstitialAdMid.loadAd();
                return false;
            } else {
                interstitialAdMid.show();
                Log.e("fff", "show facebook ad mid");

                return true;
            }
        }
        return false;
    }

    /**
     * Low variant of tryShowFacebookAd with the same return rules.
     */
    public boolean tryShowFacebookAdLow() {
        if (interstitialAdLow != null && interstitialAdLow.isAdLoaded()) {
            if (interstitialAdLow.isAdInvalidated()) {
                interstitialAdLow.loadAd();
                return false;
            } else {
                interstitialAdLow.show();
                Log.e("fff", "show facebook ad low");
                return true;
            }
        }
        return false;
    }


    /**
     * Returns true only after showing a loaded, valid rewarded video. Unlike the interstitial
     * methods, an invalidated video is not reloaded here; the method only returns false.
     */
    public boolean tryShowFacebookRewardVideo() {
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            if (rewardedVideoAd.isAdInvalidated()) {
                return false;
            } else {
                rewardedVideoAd.show();
                return true;
            }
        }
        return false;
    }

    /**
     * Mid variant of tryShowFacebookRewardVideo with the same return rules.
     */
    public boolean tryShowFacebookRewardVideoMid() {
        if (rewardedVideoAdMid != null && rewardedVideoAdMid.isAdLoaded()) {
            if (rewardedVideoAdMid.isAdInvalidated()) {
                return false;
            } else {
                rewardedVideoAdMid.show();
                return true;
            }
        }
        return false;
    }

    /**
     * Low variant of tryShowFacebookRewardVideo with the same return rules.
     */
    public boolean tryShowFacebookRewardVideoLow() {
        if (rewardedVideoAdLow != null && rewardedVideoAdLow.isAdLoaded()) {
            if (rewardedVideoAdLow.isAdInvalidated()) {
                return false;
            } else {
                rewardedVideoAdLow.show();
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the same null, loaded and invalidated tests as tryShowFacebookRewardVideo without
     * showing anything. For the same ad state, a true result means that call would show the video.
     */
    public boolean isFacebookVideoReady() {
        if (rewardedVideoAd == null || !rewardedVideoAd.isAdLoaded()) {
            return false;
        } else {
            return !rewardedVideoAd.isAdInvalidated();
        }
    }

    /**
     * Mid counterpart of isFacebookVideoReady.
     */
    public boolean isFacebookVideoMidReady() {
        if (rewardedVideoAdMid == null || !rewardedVideoAdMid.isAdLoaded()) {
            return false;
        } else {
            return !rewardedVideoAdMid.isAdInvalidated();
        }
    }
    /**
     * Low counterpart of isFacebookVideoReady.
     */
    public boolean isFacebookVideoLowReady() {
        if (rewardedVideoAdLow == null || !rewardedVideoAdLow.isAdLoaded()) {
            return false;
        } else {
            return !rewardedVideoAdLow.isAdInvalidated();
        }
    }

    /**
     * Releases all six ads before the superclass teardown. Only the rewarded fields are set to
     * null, which makes the rewarded ready and tryShow checks return false afterwards.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (interstitialAdMid != null) {
            interstitialAdMid.destroy();
        }
        if (interstitialAdLow != null) {
            interstitialAdLow.destroy();
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        if (rewardedVideoAdMid != null) {
            rewardedVideoAdMid.destroy();
            rewardedVideoAdMid = null;
        }
        if (rewardedVideoAdLow != null) {
            rewardedVideoAdLow.destroy();
            rewardedVideoAdLow = null;
        }
        super.onDestroy();
    }


    /**
     * Called by each rewarded listener when a video completes, before that slot reloads; in this
     * class it only writes a log line.
     */
    public void videoAdComplete() {
        Log.e("", "videoAdComplete");
    }


}
