package org.cocos2dx.cpp;

import android.content.Intent;
import android.net.Uri;

import com.nvnewvinny.adstatistics.ADCtrl;

import rising.solitaire.dessert.cooking.FacebookAd;

/** The ad calls Game makes, served by FacebookAd's high, mid and low tiers in that order. */
public class AdActivity extends FacebookAd {

	public boolean isVideoAdReady() {
		return isFacebookVideoReady() || isFacebookVideoMidReady() || isFacebookVideoLowReady();
	}

	public void showBetterVideoAd() {
		if (!tryShowFacebookRewardVideo() && !tryShowFacebookRewardVideoMid()) {
			tryShowFacebookRewardVideoLow();
		}
	}

	public void showBetterInterstitialAd() {
		if (pack_exercise.pa_PreventWrite_aheadAds) {
			return;
		}
		if (!tryShowFacebookAd() && !tryShowFacebookAdMid()) {
			tryShowFacebookAdLow();
		}
	}

	public void showTapAd() {
		showBetterInterstitialAd();
	}

	/** The non-AdMob ad. */
	public void showBetterOtherAd() {
		showBetterInterstitialAd();
	}

	public void showBetterMore() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ADCtrl.ourAppGamePackage)));
	}

	/** No offerwall provider is set up. */
	public boolean isOfferwallReady() {
		return false;
	}

	public void showOfferwall() {
	}
}
