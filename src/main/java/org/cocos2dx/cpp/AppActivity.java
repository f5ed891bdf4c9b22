package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Cocos2d-x activity; the ad hooks below are stubs that report nothing as ready.
 */
public class AppActivity extends Cocos2dxActivity
{
	private final String TAG = "AppActivity";					// for information display

	/// Overrides Cocos2dxActivity
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	}
	
	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	public void videoAdComplete(){
		Log.e("", "videoAdComplete");
	}

	// Ad readiness checks; none is ever ready
	public boolean isFacebookVideoLowReady() {
		return false;
	}
	public boolean tryShowFacebookRewardVideo() {
		return false;
	}
	public boolean tryShowFacebookAd() {
		return false;
	}
	public boolean tryShowFacebookAdMid() {
		return false;
	}

	public boolean tryShowFacebookAdLow() {
		return false;
	}

	public boolean isFacebookVideoReady() {
		return false;
	}
	
	public boolean tryShowFacebookRewardVideoLow() {
		return false;
	}

	public boolean tryShowFacebookRewardVideoMid() {
		return false;
	}
	
	public boolean isFacebookVideoMidReady() {
		return false;
	}
	
}
