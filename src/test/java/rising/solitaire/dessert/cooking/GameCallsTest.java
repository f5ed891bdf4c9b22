/*
 * Makes the calls Unity makes into Game's static entry points and checks their effects through
 * Robolectric shadows and per-tag logs. saveParam codes are either single values or numeric ranges
 * that carry a level. Some act at once, and some only on the next looper tick.
 */
package rising.solitaire.dessert.cooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rising.solitaire.dessert.cooking.GameRun.idle;
import static rising.solitaire.dessert.cooking.GameRun.log;
import static rising.solitaire.dessert.cooking.GameRun.startGame;

import android.content.Intent;
import android.widget.Toast;

import org.cocos2dx.cpp.TToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** What Unity's calls into Game do: messages through saveParam, analytics, and calls back to Unity. */
@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    private static final String STORE = "market://details?id=";

    @Test
    public void storeShareAndDialogMessagesAndUnknownOnesDoNothing() {
        ShadowActivity game = shadowOf(startGame());
        // Codes 0, 30, 1, 2 and 6, plus the unknown 99, together must start a share chooser and
        // then two store pages, and must open the two NewAdCtrl dialogs, nothing more.
        Game.saveParam(0);
        Game.saveParam(30);
        Game.saveParam(1);
        Game.saveParam(2);
        Game.saveParam(6);
        Game.saveParam(99);
        idle(0);
        // The first started activity is a chooser; the share intent rides in its EXTRA_INTENT.
        Intent share = game.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("A card game for you", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Come and play Solitaire \n https://play.google.com/store/apps/details?id=rising.solitaire.dessert.cooking",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(STORE + "rising.solitaire.dessert.cooking", game.getNextStartedActivity().getDataString());
        assertEquals(STORE + "rising.solitaire.dessert.cooking", game.getNextStartedActivity().getDataString());
        assertEquals(Arrays.asList("dialog", "dialogRate"), log("NewAdCtrl"));
        // Null here shows that no code, 99 included, started a fourth activity.
        assertNull(game.getNextStartedActivity());
    }

    @Test
    public void ourGameOpensOnNextTickAndLeaderboardsOpen() {
        ShadowActivity game = shadowOf(startGame());
        Game.saveParam(100);
        idle(0);
        // Nothing happens at idle(0): message 100 opens the promoted game's page only on the
        // following tick, one second on.
        assertNull(game.getNextStartedActivity());
        idle(1000);
        assertEquals(STORE + "YOUR_PROMOTED_GAME_PACKAGE", game.getNextStartedActivity().getDataString());

        // Code 30007 completes level 7, so 7 is submitted before 101 opens the leaderboards; the
        // leaderboards intent carries the submitted scores by id under scores.
        Game.saveParam(30007);
        Game.saveParam(101);
        idle(0);
        Intent leaderboards = game.getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.games.LEADERBOARDS", leaderboards.getAction());
        assertEquals(7L, ((Map<?, ?>) leaderboards.getSerializableExtra("scores")).get("YOUR_LEADERBOARD_ID"));
    }

    @Test
    public void levelMessagesByRangeReachAnalyticsAndLeaderboard() {
        startGame();
        // Codes 20000 to 29999 begin level code minus 20000, 30000 to 39999 complete it, and 40000
        // to 49999 fail it. 50000 is in no range and logs nothing, so eight codes give seven
        // mission entries.
        Game.saveParam(20007);
        assertFalse(CJni.bCanShowOfferwall);
        Game.saveParam(20008);
        // Beginning level 7 leaves the offerwall off, and level 8 turns it on.
        assertTrue(CJni.bCanShowOfferwall);
        Game.saveParam(29999);
        Game.saveParam(30000);
        Game.saveParam(39999);
        Game.saveParam(40000);
        Game.saveParam(49999);
        Game.saveParam(50000);
        assertEquals(Arrays.asList("mission begin 0007", "mission begin 0008", "mission begin 9999",
                "mission completed 0000", "mission completed 9999", "mission failed 0000 quit",
                "mission failed 9999 quit"), log("TalkingData", "mission"));
        // Each end sends onPassFail before onSubEnd: 30000 gives true then onSubEnd 0, and 40000
        // gives false then onSubEnd 0.
        assertEquals(Arrays.asList("onSubStart 7", "onSubStart 8", "onSubStart 9999", "onPassFail true",
                "onSubEnd 0", "onPassFail true", "onSubEnd 9999", "onPassFail false", "onSubEnd 0",
                "onPassFail false", "onSubEnd 9999"), log("AppLogger", "onSub", "onPass"));
        // Only completions submit a score: levels 0 and 9999, from 30000 and 39999.
        assertEquals(Arrays.asList("submitScore YOUR_LEADERBOARD_ID 0", "submitScore YOUR_LEADERBOARD_ID 9999"),
                log("PlayGames"));
    }

    @Test
    public void analyticsAndStatisticsCarryTheCurrentLevel() {
        startGame();
        // Level 12, set once, is appended to every AppLogger event below.
        Game.setCurrentLevel(12);
        Game.onExchange("coins", 5);
        Game.onUse("hint", 1);
        Game.onReward("daily", 50);
        Game.onEvent("win");
        Game.onEvent("shop", "gold");
        Game.sendStatistics("stat-a");
        Game.sendStatisticsNew("stat-b");
        Game.buy("cn1", 1, 199);
        Game.use("hint", 1, 10);
        assertEquals(Arrays.asList("onExchange coins 5 level 12", "onUse hint 1 level 12", "onReward daily 50 level 12",
                "onEvent win level 12", "onEvent shop level 12", "onEvent stat-a level 12", "onEvent stat-b level 12"),
                log("AppLogger", "onExchange", "onUse", "onReward", "onEvent"));
        // TalkingData's onEvent gets type set to the name, or to the second argument when there is
        // one. sendStatisticsNew sends an empty map, and sendStatistics sends nothing here.
        assertEquals(Arrays.asList("onEvent win {type=win}", "onEvent shop {type=gold}", "onEvent stat-b {}"),
                log("TalkingData", "onEvent"));
        assertTrue(log("fff").contains("buy cn1 count = 1 price = 199"));
    }

    @Test
    public void openUrlViewsTheUrl() {
        ShadowActivity game = shadowOf(startGame());
        Game.openUrl("https://example.com/help");
        Intent view = game.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/help", view.getDataString());
    }

    @Test
    public void toastHelperShowsTheTextForTheGivenDuration() {
        TToast.show(RuntimeEnvironment.getApplication(), "Saved", Toast.LENGTH_LONG);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // Without a duration the helper uses LENGTH_SHORT.
        TToast.show(RuntimeEnvironment.getApplication(), "Hi");
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void notificationsReachUnitysSystemNotify() {
        // No Game is started: these static notifiers reach Unity on their own, in call order.
        Game.notifyBuyItem(3);
        Game.notifyGameOfferwallCoins(40);
        Game.showOurBigAd();
        Game.sendVideoStatus(1);
        Game.sendOfferwallStatus(0);
        assertEquals(Arrays.asList("SystemNotify.NotifyItemBought(3)", "SystemNotify.NotifyOfferwallCoinsGot(40)",
                "SystemNotify.NotifyShowOurBigAd()", "SystemNotify.NotifyVideoReady(1)",
                "SystemNotify.NotifyOfferwallStatus(0)"), log("Unity"));
    }
}
