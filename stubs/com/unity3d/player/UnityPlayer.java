/*
 * Stand-in for the Unity engine's player view (the engine is not rebuilt here). It is a plain View;
 * messages to Unity scripts are logged under the tag "Unity".
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class UnityPlayer extends View {

    public UnityPlayer(Context context) {
        super(context);
        setFocusable(true);
    }

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i("Unity", gameObject + "." + method + "(" + arg + ")");
    }

    public void pause() {
        Log.i("Unity", "pause");
    }

    public void resume() {
        Log.i("Unity", "resume");
    }

    public void destroy() {
        Log.i("Unity", "destroy");
    }
}
