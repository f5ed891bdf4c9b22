/* Stand-in for Meta Audience Network (not served): initialising is only logged. */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
        Log.i(FullScreenAd.TAG, "initialize");
    }
}
