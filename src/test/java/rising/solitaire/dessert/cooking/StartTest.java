/*
 * Follows the real launch: the launcher activity named by the manifest, then the Game it starts
 * after 200 ms, then four seconds of Game's ticks.
 */
package rising.solitaire.dessert.cooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rising.solitaire.dessert.cooking.GameRun.idle;
import static rising.solitaire.dessert.cooking.GameRun.log;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** The app's start, as the manifest joins it; README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenGameWhoseTickerTalksToUnity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Taken from the package manager, so the test follows the manifest's launcher entry rather
        // than naming a class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();
        // The first start counts itself in the config preferences.
        assertEquals(1, context.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("start_times", 0));

        idle(200);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Game.class.getName(), next.getComponent().getClassName());

        // Built with the intent the splash sent, as the system would deliver it.
        Game game = Robolectric.buildActivity(Game.class, next).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);

        ShadowLog.clear();
        // The logs were cleared, so 4000 ms of ticks give four of each status message, one per
        // second.
        idle(4000);
        assertEquals(4, Collections.frequency(log("Unity"), "SystemNotify.NotifyVideoReady(1)"));
        assertEquals(4, Collections.frequency(log("Unity"), "SystemNotify.NotifyOfferwallStatus(0)"));
        // By then the splash has finished itself.
        assertTrue(splash.get().isFinishing());
    }
}
