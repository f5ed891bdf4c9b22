package rising.solitaire.dessert.cooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 1: the app's start, as the manifest joins it; README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenGameWhoseTickerTalksToUnity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();
        assertEquals(1, context.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("start_times", 0));

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Game.class.getName(), next.getComponent().getClassName());

        Game game = Robolectric.buildActivity(Game.class, next).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);

        ShadowLog.clear();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        long videoReady = ShadowLog.getLogsForTag("Unity").stream()
                .filter(l -> l.msg.equals("SystemNotify.NotifyVideoReady(1)")).count();
        long offerwall = ShadowLog.getLogsForTag("Unity").stream()
                .filter(l -> l.msg.equals("SystemNotify.NotifyOfferwallStatus(0)")).count();
        assertEquals(4, videoReady);
        assertEquals(4, offerwall);
        assertTrue(splash.get().isFinishing());
    }
}
