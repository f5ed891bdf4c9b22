/*
 * Checks the purchase path in two ways: with the billing client here, which never pays, and with
 * onPurchasesUpdated called directly with a paid Purchase. A grant shows in three places: a
 * NotifyItemBought message to Unity, a consume of its token, and the no_ads setting.
 */
package rising.solitaire.dessert.cooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static rising.solitaire.dessert.cooking.GameRun.idle;
import static rising.solitaire.dessert.cooking.GameRun.log;
import static rising.solitaire.dessert.cooking.GameRun.startGame;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.cocos2dx.cpp.pack_exercise;
import org.cocos2dx.cpp.prevent_write_ahead;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Buying items through Game and BillingActivity; only these tests hand in a paid purchase. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @Before
    public void adsNotRemoved() {
        // The static ad flag persists across tests, and the restart test leaves it set, so each
        // test begins with it false.
        pack_exercise.pa_PreventWrite_aheadAds = false;
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    private static Purchase purchase(String productId, int state) throws JSONException {
        // Builds the purchase from its JSON form; the token is token- plus the product id, so cn5
        // is consumed as token-cn5.
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-" + productId + "\"}", "signature");
    }

    private static int noAds(Context context) {
        // Reads no_ads from the preferences named after the package; it is 0 when never written.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("no_ads", 0);
    }

    @Test
    public void buyMessagesLaunchTheFlowForTheirItemAndTheUnpaidStoreGrantsNothing() {
        Game game = startGame();
        Game.saveParam(51);
        Game.saveParam(79);
        idle(0);
        game.buyItem(0);
        game.buyItem(60);
        // Four requests give just two query-and-launch pairs, for cn1 then cn29, and the store
        // here ends each flow unpaid.
        assertEquals(Arrays.asList("queryProductDetails cn1", "launchBillingFlow cn1: not paid",
                "queryProductDetails cn29", "launchBillingFlow cn29: not paid"), log("Billing", "queryProductDetails", "launchBillingFlow"));
        assertTrue(log("Unity").stream().noneMatch(msg -> msg.contains("NotifyItemBought")));
        // With no purchase handed back, nothing is notified and no_ads stays at its default 0.
        assertEquals(0, noAds(game));
        assertFalse(pack_exercise.pa_PreventWrite_aheadAds);
    }

    @Test
    public void paidItemIsNotifiedConsumedAndRemovesAdsAlsoAfterRestart() throws JSONException {
        Game game = startGame();
        game.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK),
                Collections.singletonList(purchase("cn5", Purchase.PurchaseState.PURCHASED)));
        assertTrue(log("Unity").contains("SystemNotify.NotifyItemBought(5)"));
        assertTrue(log("Billing").contains("consume token-cn5"));
        // Buying cn5 stores 10000 in no_ads, so the interstitial request by message 3 then shows
        // nothing.
        assertEquals(10000, noAds(game));
        Game.saveParam(3);
        idle(1000);
        assertTrue(log("AudienceNetwork", "show").isEmpty());

        // Clearing the flag and starting the splash or Game again sets it back from the saved
        // value, so ads stay removed after a restart.
        pack_exercise.pa_PreventWrite_aheadAds = false;
        Robolectric.buildActivity(prevent_write_ahead.class).setup();
        assertTrue(pack_exercise.pa_PreventWrite_aheadAds);
        pack_exercise.pa_PreventWrite_aheadAds = false;
        startGame();
        assertTrue(pack_exercise.pa_PreventWrite_aheadAds);
    }

    @Test
    public void failedResultOrUnpaidPurchaseGrantsNothing() throws JSONException {
        Game game = startGame();
        // A PURCHASED item under a non-OK result and a PENDING item under OK must both be ignored.
        game.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED),
                Collections.singletonList(purchase("cn5", Purchase.PurchaseState.PURCHASED)));
        game.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK),
                Collections.singletonList(purchase("cn6", Purchase.PurchaseState.PENDING)));
        assertTrue(log("Unity").stream().noneMatch(msg -> msg.contains("NotifyItemBought")));
        assertTrue(log("Billing", "consume").isEmpty());
        assertEquals(0, noAds(game));
    }
}
