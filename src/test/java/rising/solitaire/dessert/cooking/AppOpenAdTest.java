package rising.solitaire.dessert.cooking;

import static org.junit.Assert.assertEquals;
import static rising.solitaire.dessert.cooking.GameRun.idle;
import static rising.solitaire.dessert.cooking.GameRun.log;

import org.cocos2dx.cpp.prevent_write_ahead;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app-open ad that MyApplication's AppOpenManager shows when the app comes to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private static final String SHOW = "show app-open ad YOUR_AD_UNIT_ID_5 over prevent_write_ahead";
    private static final String LOAD = "load app-open ad YOUR_AD_UNIT_ID_5";

    @Test
    public void firstStartShowsOneAdAndItsDismissalLoadsTheNext() throws InterruptedException {
        ActivityController<prevent_write_ahead> splash = Robolectric.buildActivity(prevent_write_ahead.class).setup();
        assertEquals(1, log("AdMob", SHOW).size());

        // while it is on screen no other is shown, even with the gate open
        CJni.appOpenAdBlocked = 0;
        splash.pause().stop().restart().resume();
        assertEquals(1, log("AdMob", SHOW).size());
        CJni.appOpenAdBlocked = 1;

        // dismissed once played: the next one loads, too late after the start to be shown
        Thread.sleep(2200);
        idle(5000);
        assertEquals(2, log("AdMob", LOAD).size());
        assertEquals(1, log("AdMob", SHOW).size());

        // the gate the first show closed keeps the cached ad back at the next start
        splash.pause().stop().restart().resume();
        assertEquals(1, log("AdMob", SHOW).size());
        CJni.appOpenAdBlocked = 0;
        splash.pause().stop().restart().resume();
        assertEquals(2, log("AdMob", SHOW).size());
    }
}
