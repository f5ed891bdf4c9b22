/* Stand-in for the maker's ad library (not served): its dialogs are only logged. */
package com.nvnewvinny.adstatistics;

import android.util.Log;

public class NewAdCtrl {

    public static void dialog() {
        Log.i("NewAdCtrl", "dialog");
    }

    public static void dialogRate() {
        Log.i("NewAdCtrl", "dialogRate");
    }
}
