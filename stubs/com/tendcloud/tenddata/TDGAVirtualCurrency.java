/* Stand-in for TalkingData's virtual currency (not served): each charge request is logged. */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAVirtualCurrency {

    public static void onChargeRequest(String orderId, String iapId, double amount, String currency,
                                       double virtualAmount, String paymentType) {
        Log.i(TalkingDataGA.TAG, "charge request " + orderId + " " + iapId + " " + amount + " " + currency
                + " " + virtualAmount + " " + paymentType);
    }
}
