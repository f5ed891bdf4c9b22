/*
 * Turns the reminder broadcast into a notification whose tap opens prevent_write_ahead in a new
 * task.
 */
package rising.solitaire.dessert.cooking;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.cocos2dx.cpp.prevent_write_ahead;

/** Posts the daily reminder that Game's alarm sends; tapping it opens the game. */
public class NotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other action is dropped without posting, and so is a missing one, since equals on a
		// null action gives false.
		if (!"124_NOTIFICATION_MESSAGE".equals(intent.getAction())) {
			return;
		}
		Intent open = new Intent(context, prevent_write_ahead.class);
		// NEW_TASK is needed because the pending intent starts the activity from outside any
		// existing activity.
		open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// FLAG_IMMUTABLE is required from Android 12; UPDATE_CURRENT reuses the one pending intent
		// with request code 0 and refreshes its extras.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification.Builder builder = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.star_on)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(R.string.reminder_text))
				.setContentIntent(contentIntent)
				.setAutoCancel(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// the channel Game creates
			builder.setChannelId(context.getString(R.string.app_name));
		}
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 124 makes each reminder replace the last one rather than stack.
		manager.notify(124, builder.build());
	}
}
