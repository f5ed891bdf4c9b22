package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Cocos2d-x activity; the ad hooks below are stubs that report nothing as ready.
 */
public class fast_cd extends Cocos2dxActivity
{
	private final String TAG = "fast_cd";					// for information display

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

	public void videoBandwidthComplete(){
		Log.e("", "videoBandwidthComplete");
	}

	// Ad readiness checks; none is ever ready
	public boolean isFarmVideoFridgeReady() {
		return false;
	}
	public boolean UnderflowSchoolboyFacebookRewardVideo() {
		return false;
	}
	public boolean FetchHeaderFacebookAd() {
		return false;
	}
	public boolean FetchHeaderFacebookAdMid() {
		return false;
	}

	public boolean FetchHeaderFacebookAdLow() {
		return false;
	}

	public boolean ImeFacebookFatherReady() {
		return false;
	}
	
	public boolean UnderflowSchoolboyFacebookRewardVideoLow() {
		return false;
	}

	public boolean UnderflowSchoolboyFacebookRewardVideoMid() {
		return false;
	}
	
	public boolean CostumeFacebookGradeMidReady() {
		return false;
	}
	
}
