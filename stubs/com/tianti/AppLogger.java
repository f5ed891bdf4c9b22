/* Stand-in for the AppLogger analytics SDK (not served): each call is logged under "AppLogger". */
package com.tianti;

import android.content.Context;
import android.util.Log;

/**
 * Each static method only writes one info line, built from its arguments, to the Android log under
 * the tag "AppLogger"; nothing is stored or sent.
 */
public class AppLogger {
    private static final String TAG = "AppLogger";

    public static void init(Context context, String appKey, String channel) {
        Log.i(TAG, "init " + appKey + " " + channel);
    }

    public static void onStart() {
        Log.i(TAG, "onStart");
    }

    public static void onEnd() {
        Log.i(TAG, "onEnd");
    }

    public static void onExit() {
        Log.i(TAG, "onExit");
    }

    public static void onEvent(String event, String level) {
        Log.i(TAG, "onEvent " + event + " level " + level);
    }

    public static void onExchange(String currency, int count, String level) {
        Log.i(TAG, "onExchange " + currency + " " + count + " level " + level);
    }

    public static void onUse(String item, int count, String level) {
        Log.i(TAG, "onUse " + item + " " + count + " level " + level);
    }

    public static void onReward(String reason, int count, String level) {
        Log.i(TAG, "onReward " + reason + " " + count + " level " + level);
    }

    public static void onSubStart(String level) {
        Log.i(TAG, "onSubStart " + level);
    }

    public static void onSubEnd(String level) {
        Log.i(TAG, "onSubEnd " + level);
    }

    public static void onPassFail(boolean passed) {
        Log.i(TAG, "onPassFail " + passed);
    }
}
