/*
 * Sends ad requests to Game as saveParam codes and advances the main looper with idle. It then
 * compares the ordered show entries in the AudienceNetwork log. A show appears only after a tick,
 * and what a later request gets depends on how much looper time has passed.
 */
package rising.solitaire.dessert.cooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rising.solitaire.dessert.cooking.GameRun.idle;
import static rising.solitaire.dessert.cooking.GameRun.log;
import static rising.solitaire.dessert.cooking.GameRun.startGame;

import org.cocos2dx.cpp.pack_exercise;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Unity's ad requests through Game and AdActivity's waterfall over FacebookAd's tiers. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Prefix of every show entry; the tier name follows, as in show YOUR_PLACEMENT_ID_IN_HIGH.
     */
    private static final String SHOW = "show YOUR_PLACEMENT_ID_";

    @Before
    public void adsNotRemoved() {
        // The flag is static, so it outlives a test, and one test sets it; each test therefore
        // starts with ads allowed.
        pack_exercise.pa_PreventWrite_aheadAds = false;
    }

    @Test
    public void rewardedVideoAskedByUnityIsShownOnNextTickAndReportedWatched() {
        Game game = startGame();
        Game.saveParam(8);
        idle(1000);
        assertEquals(Collections.singletonList(SHOW + "REWARD_HIGH"), log("AudienceNetwork", SHOW));
        // The video is ready as soon as it is shown, but the watched report comes only after the
        // further 3000 ms below.
        assertTrue(game.isVideoAdReady());
        assertTrue(log("Unity").stream().noneMatch(msg -> msg.contains("NotifyVideoWatched")));

        idle(3000);
        assertTrue(log("Unity").contains("SystemNotify.NotifyVideoWatched()"));
    }

    @Test
    public void interstitialsFallThroughToTheNextTierWhileOneIsOnScreenAndReloadAfter() {
        startGame();
        Game.saveParam(3);
        Game.saveParam(9);
        Game.saveParam(11);
        idle(1000);
        // Three interstitial requests in one tick: the first takes IN_HIGH, and while it is up the
        // others fall to IN_MID and then IN_LOW.
        assertEquals(Arrays.asList(SHOW + "IN_HIGH", SHOW + "IN_MID", SHOW + "IN_LOW"), log("AudienceNetwork", SHOW));

        idle(3000);
        Game.saveParam(11);
        idle(1000);
        // After 3000 ms the high tier has reloaded, so a new request is served by IN_HIGH as the
        // fourth show.
        assertEquals(SHOW + "IN_HIGH", log("AudienceNetwork", SHOW).get(3));
    }

    @Test
    public void removedAdsStopInterstitialsButNotRewardedVideo() {
        startGame();
        // Set after the start so the flag is on when the requests arrive; of the four codes only
        // the rewarded 8 is shown.
        pack_exercise.pa_PreventWrite_aheadAds = true;
        Game.saveParam(3);
        Game.saveParam(9);
        Game.saveParam(11);
        Game.saveParam(8);
        idle(1000);
        assertEquals(Collections.singletonList(SHOW + "REWARD_HIGH"), log("AudienceNetwork", SHOW));
    }

    @Test
    public void interstitialAtMostOnceIn20TicksAndTapAdOnceIn30() {
        startGame();
        idle(1000);
        // Messages go in at 1 s, 21 s, 22 s and 32 s after start; idle(0) runs only what is
        // already due, and the totals must be 2, 3 and 4.
        Game.saveParam(3);
        Game.saveParam(9);
        idle(20000);
        Game.saveParam(3);
        Game.saveParam(9);
        idle(0);
        assertEquals(2, log("AudienceNetwork", SHOW).size());

        idle(1000);
        Game.saveParam(3);
        Game.saveParam(9);
        idle(0);
        assertEquals(3, log("AudienceNetwork", SHOW).size());

        idle(10000);
        Game.saveParam(9);
        idle(0);
        assertEquals(4, log("AudienceNetwork", SHOW).size());
    }

    @Test
    public void moreGamesOpensThePromotedGamesStorePage() {
        Game game = startGame();
        Game.saveParam(7);
        idle(0);
        assertEquals("market://details?id=YOUR_PROMOTED_GAME_PACKAGE",
                shadowOf(game).getNextStartedActivity().getDataString());
    }
}
