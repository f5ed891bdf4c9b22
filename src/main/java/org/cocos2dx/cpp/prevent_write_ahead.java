/*
 * Splash activity that leaves at once if the intent has FLAG_ACTIVITY_BROUGHT_TO_FRONT set.
 * Otherwise it loads the ad-removal flag and launch count into pack_exercise and schedules two
 * delayed messages on handlers built on the main thread. LaunchHandler opens Game after 200 ms,
 * and FinishHandler closes the splash after 3500 ms. The launch time and the incremented count are
 * then committed to the "config" preferences.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Calendar;

import rising.solitaire.dessert.cooking.Game;
import rising.solitaire.dessert.cooking.R;

public class prevent_write_ahead extends Activity {
	
	LaunchHandler mHandler;
	FinishHandler finishHandler;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Finishing here stops a second splash, and a second Game start, when the existing task is
        // only brought to the front.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        
        setContentView(R.layout.splash);
        /*
			google play services check
		*/
        if (!isGooglePlayServicesAvailable(this)){
            new AlertDialog.Builder(this)
                .setTitle("Alert")
                .setMessage("You need to install Google Play service")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
            // Returning skips the timers, so only the OK button closes the activity.
            return;
        }
        
        final SharedPreferences sharedPreferences = this.getSharedPreferences("config", Context.MODE_PRIVATE);
		// Read from a preferences file named after the package, not "config". Only the exact value
		// 10000 sets the flag; 0 or any other value leaves it as it was.
		int isRemoveAD = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getInt("no_ads", 0);
		if (isRemoveAD == 10000){
			pack_exercise.pa_PreventWrite_aheadAds = true;
		}

		/*
			count of start times
		*/
        pack_exercise.startTimes = sharedPreferences.getInt("start_times", 0);
		Log.e("fff", "startTimes = " +pack_exercise.startTimes);
        
        Message message = new Message();
		message.what = 0;
		mHandler = new LaunchHandler();
		// start the game after 200 ms
		mHandler.sendMessageDelayed(message, 200);
		
		Message message2 = new Message();
		message2.what = 0;
		finishHandler = new FinishHandler();
		finishHandler.sendMessageDelayed(message2, 3500);

		long startTime = Calendar.getInstance().getTimeInMillis();
		SharedPreferences configPreferences = getSharedPreferences("config",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = configPreferences.edit();
		editor.putLong("start_time", startTime);
		editor.commit();
		// Example: a stored count of 4 gives startTimes 4 and writes 5.
		editor.putInt("start_times", pack_exercise.startTimes + 1);
		editor.commit();
    }
	@Override
	public void onBackPressed() {
	    // back is ignored on the splash screen
	}
	
	class FinishHandler extends Handler {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			finish();
		}
	}
	
	/**
	 * The splash is not finished here; it stays under Game until FinishHandler runs.
	 */
	class LaunchHandler extends Handler {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			Intent intent = new Intent(prevent_write_ahead.this, Game.class);
			startActivity(intent);
			overridePendingTransition(R.anim.animation_fade, R.anim.animation_fade);
		}
	}

	public static boolean isGooglePlayServicesAvailable(Context context) {
		return true;
    }
}
