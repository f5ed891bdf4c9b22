/*
 * Toast helper whose show overloads log the text under the "TToast" tag and show it, with the
 * given duration, in the Toast that createToast makes; the two-argument form passes LENGTH_SHORT
 * to the three-argument one. createToast caches one Toast statically, and reset clears it.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class TToast {

    private static Toast toast;

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示提示文本
     * @param context   上下文对象
     * @param text      提示文本
     */
    public static void show(Context context, String text, int duration) {
        Log.e("TToast", "toast msg: " + text);
        Toast shown = createToast(context);
        if (shown != null) {
            shown.setText(text);
            shown.setDuration(duration);
            shown.show();
        }
    }

    /**
     * 创建一个Toast
     *
     * @param context 上下文对象
     *
     * @return Toast
     */
    private static Toast createToast(Context context) {
        // With a null context the cached Toast is returned unchanged, which is null before the
        // first creation or after reset.
        if (context == null) {
            return toast;
        }
        // 创建吐司对象
        return toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
    }

    public static void reset() {
        toast = null;
    }

}
