/*
 * Starts Game at chosen local hours and checks what its start leaves behind: saved ids read into
 * static fields, a notification channel, one repeating alarm, and analytics init entries. It then
 * fires that alarm and checks the notification NotificationReceiver posts. Game reads the real
 * clock, so the tests move the default time zone instead and restore it afterwards.
 */
package rising.solitaire.dessert.cooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rising.solitaire.dessert.cooking.GameRun.idle;
import static rising.solitaire.dessert.cooking.GameRun.log;
import static rising.solitaire.dessert.cooking.GameRun.startGame;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.cocos2dx.cpp.prevent_write_ahead;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** Game's start (settings, channel, daily reminder, analytics) and the reminder it posts. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    /**
     * The zone in force before the test; localHour changes it for the whole JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Makes the local hour, by the real clock that Game reads, the given one. */
    private static void localHour(int hour) {
        // The offset from UTC that gives the wanted hour, kept in -12..11: wanting 7 at 15 UTC
        // gives floorMod(4, 24) - 12 = -8.
        int offset = Math.floorMod(hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 12, 24) - 12;
        // %+03d writes the sign and two digits, so -8 becomes GMT-08:00; whole hours leave the
        // minutes unchanged.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    private static ShadowAlarmManager.ScheduledAlarm reminder(Application app) {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Exactly one alarm even after three starts in one test, so each start replaces the
        // reminder instead of adding one.
        assertEquals(1, alarms.size());
        return alarms.get(0);
    }

    /** Local time as hhmm. */
    private static int timeOfDay(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        // Hours times 100 plus minutes, so 20:00 gives 2000.
        return cal.get(Calendar.HOUR_OF_DAY) * 100 + cal.get(Calendar.MINUTE);
    }

    @Test
    public void startReadsSettingsCreatesChannelSetsDailyReminderAndStartsAnalytics() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes at once, so Game's start already sees these values.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("inId", "in-7").putString("id", "id-7").commit();
        localHour(7);
        startGame();
        assertEquals("in-7", AD.inId);
        assertEquals("id-7", AD.id);
        assertEquals("Solitaire", shadowOf(app.getSystemService(NotificationManager.class)).getNotificationChannels().get(0).getId());
        ShadowAlarmManager.ScheduledAlarm alarm = reminder(app);
        // Started at 07:xx, the first reminder is set for 10:00 and repeats every day.
        assertEquals(1000, timeOfDay(alarm.getTriggerAtMs()));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Intent sent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("124_NOTIFICATION_MESSAGE", sent.getAction());
        assertEquals(NotificationReceiver.class.getName(), sent.getComponent().getClassName());
        assertTrue(log("AppLogger").contains("init YOUR_ANALYTICS_APP_ID google play"));
        assertTrue(log("TalkingData").contains("init YOUR_TALKINGDATA_APP_ID play.google.com"));

        localHour(8);
        startGame();
        // Started at 08:xx, it is set for 20:00.
        assertEquals(2000, timeOfDay(reminder(app).getTriggerAtMs()));

        // after 20:00 the first reminder waits for tomorrow's
        localHour(21);
        startGame();
        long trigger = reminder(app).getTriggerAtMs();
        assertEquals(2000, timeOfDay(trigger));
        // A trigger in the future shows that today's 20:00, already passed, was moved to tomorrow.
        assertTrue(trigger > System.currentTimeMillis());
    }

    @Test
    public void reminderAlarmPostsNotificationThatOpensTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        startGame();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarms).fireAlarm(reminder(app));
        // fireAlarm sends the broadcast, and idle(0) lets the receiver run.
        idle(0);
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // The channel id equals the app name, Solitaire, matching the channel Game created.
        assertEquals("Solitaire", notification.getChannelId());
        assertEquals("Your daily cards are waiting.", shadowOf(notification).getContentText());
        assertEquals(prevent_write_ahead.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
