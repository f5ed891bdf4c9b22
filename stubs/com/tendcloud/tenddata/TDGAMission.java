/* Stand-in for TalkingData's missions (not served): each call is logged. */
package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Only logs each call, whereas TalkingData records mission events.
 */
public class TDGAMission {

    public static void onBegin(String missionId) {
        Log.i(TalkingDataGA.TAG, "mission begin " + missionId);
    }

    public static void onCompleted(String missionId) {
        Log.i(TalkingDataGA.TAG, "mission completed " + missionId);
    }

    public static void onFailed(String missionId, String cause) {
        Log.i(TalkingDataGA.TAG, "mission failed " + missionId + " " + cause);
    }
}
