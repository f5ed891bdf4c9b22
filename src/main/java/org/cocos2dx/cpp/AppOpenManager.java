/*
 * Loads and shows a full-screen app-open ad when the process comes to the foreground. The
 * constructor registers this object for activity callbacks, which track the activity to show on,
 * and for process lifecycle events. Each ON_START goes to onStart, which calls
 * showAdIfAvailable; that either shows the cached ad or falls back to fetchAd to load one.
 * A loaded ad counts as usable for four hours. A show needs the shared CJni.appOpenAdBlocked to
 * be 0 and sets it to 1, and dismissing the ad drops it and loads the next.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import rising.solitaire.dessert.cooking.CJni;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "fff";
    private static final String AD_UNIT_ID = pack_exercise.appOpenAdUnitId;
    private final MyApplication application;
    private Activity currentActivity;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private long loadTime = 0;
    /**
     * Static, so every instance shares it; it is set only when the SDK reports the ad on screen
     * and cleared on dismissal.
     */
    private static boolean isShowingAd = false;

    /**
     * Epoch milliseconds of the latest process ON_START; it stays 0 until the first start.
     */
    private long startTime = 0;

    /** Checks whether the app was started less than n seconds ago. */
    private boolean isStartedRecently(float n) {
        // n is in seconds: n = 2.1 gives 2100 ms, so a load finishing 1500 ms after onStart counts
        // as recent. Before any start, startTime 0 makes the difference the whole clock value, so
        // the result is false.
        long dateDifference = (new Date()).getTime() - this.startTime;
        Log.e("fff","#############dateDifference = "+dateDifference);
        float numMilliSecondsPerTwoHour = n * 1000;
        return (dateDifference < numMilliSecondsPerTwoHour);
    }

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        // Registering here means currentActivity is tracked from construction on, and show() needs
        // that reference.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        CJni.appOpenManager = this;

        // The show attempt comes before startTime is refreshed, so the 2.1 s window applies only
        // to loads that finish after this start.
        this.showAdIfAvailable();

        this.startTime = (new Date()).getTime();

        Log.e("fff", "onStart");

    }

    /** Creates and loads ad if needed. */
    public void fetchAd() {
        // Returns early while a fresh ad is cached, so the repeated calls from the show path don't
        // start duplicate loads.
        if (this.isAdAvailable()) {
            return;
        }
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                AppOpenManager.this.appOpenAd = appOpenAd;
                AppOpenManager.this.loadTime = (new Date()).getTime();

                Log.e("fff","#############fetchAd ad loaded");

                // Only a load that completes within 2.1 s of the latest foreground start clears
                // CJni.appOpenAdBlocked and triggers an attempt here. A slower ad stays cached for
                // the next start.
                if(isStartedRecently(2.1f)) {
                    CJni.appOpenAdBlocked = 0;
                    Log.e("fff", "#####1 appOpenAdBlocked =" + CJni.appOpenAdBlocked);

                    showAdIfAvailable();
                }

                // Set on every successful load, whether or not the recent-start branch ran.
                CJni.appOpenAdLoaded = 1;
                Log.e("fff", "#####1 appOpenAdLoaded =" + CJni.appOpenAdLoaded);
            }
        };
        AdRequest request = buildAdRequest();
        // The argument 2 fills the orientation parameter of this AppOpenAd.load overload.
        AppOpenAd.load(
                this.application, AD_UNIT_ID, request,
                2, this.loadCallback);
    }

    /** Returns an AdRequest. */
    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Utility method to check if ad was loaded less than n hours ago. */
    private boolean isLoadedWithinHours(long numHours) {
        // With numHours = 4 the limit is 14,400,000 ms. A loadTime of 0 (never loaded) gives false
        // for any real clock.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = numHours * 3600000;
        return (dateDifference < numMilliSecondsPerHour);
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        Log.e("fff", "isAdAvailable appOpenAd= " + appOpenAd);
        Log.e("fff", "isAdAvailable isLoadedWithinHours= " + isLoadedWithinHours(4));
        // A stale ad fails here even if non-null, so fetchAd reloads and replaces it.
        return appOpenAd != null && (isLoadedWithinHours(4));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The latest started or resumed activity is the one the ad is shown on.
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, whichever one it held, until another start or
        // resume sets it again.
        this.currentActivity = null;


    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {
        Log.e("fff", "showAdIfAvailable");
        Log.e("fff", "isShowingAd = " + isShowingAd);



        // Any one blocker sends control to fetchAd: an ad already on screen, no fresh ad, or
        // a nonzero CJni.appOpenAdBlocked. fetchAd itself returns at once if a fresh ad is
        // cached.
        if (isShowingAd || !isAdAvailable() || CJni.appOpenAdBlocked!=0) {
            Log.e("fff", "Can not show ad.");

            this.fetchAd();
            return;
        }

        Log.e("fff", "#####Will show ad.");

        CJni.appOpenAdLoaded=0;
        CJni.appOpenAdBlocked = 1;

        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The ad is used once: dismissal drops it, clears the showing flag and starts
                // loading the next ad.
                AppOpenManager.this.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                AppOpenManager.this.fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {}

            @Override
            public void onAdShowedFullScreenContent() {
                AppOpenManager.isShowingAd = true;
            }
        };
        this.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        this.appOpenAd.show(this.currentActivity);
        Log.e("fff", "##################currentActivity " + currentActivity);
    }


}
