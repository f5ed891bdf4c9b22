/* Stand-in for TalkingData's SDK (not served): each payment is logged. */
package com.tendcloud.tenddata;

import android.util.Log;

public class TalkingDataSDK {

    public static void onPay(String profileId, String orderId, int amount, String currency,
                             String paymentType, String itemId, int itemCount) {
        Log.i(TalkingDataGA.TAG, "pay " + profileId + " " + orderId + " " + amount + " " + currency + " "
                + paymentType + " " + itemId + " x" + itemCount);
    }
}
