/*
 * Sells one-time in-app products cn1 to cn59 through Google Play Billing. onCreate builds and
 * connects the client, and a successful setup runs queryPurchases, which replays purchases the
 * user already owns through handlePurchase. A sale starts with buyItem, which stores the number in
 * the static currentItem; queryDetailsAndLaunchBillingFlow turns it into a product id, fetches its
 * details and opens the Play purchase sheet. Results come back in onPurchasesUpdated, which also
 * feeds handlePurchase. handlePurchase maps each product id back to a number, tells Game, then
 * consumes the purchase, and a successful consume reports the payment to TalkingData, stores a
 * no_ads value and sets the flag that turns interstitials off.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rising.solitaire.dessert.cooking.Game;

/**
 * Inherits the tiered ad calls from AdActivity, whose showBetterInterstitialAd returns early once
 * a consume here sets pack_exercise.pa_PreventWrite_aheadAds. It also serves as the client's
 * PurchasesUpdatedListener.
 */
public class BillingActivity extends AdActivity implements PurchasesUpdatedListener {
	public static final String TAG = "124fff";
    /**
     * Holds this activity so the anonymous details callback can cast it back to Activity for
     * launchBillingFlow.
     */
    private Context context = this;
    
    /**
     * handlePurchase uses these constants to map product ids back to numbers. Each SKU_n holds
     * "cn" followed by n, for every n from 1 to 59, though they are grouped out of numeric order.
     */
    static final String SKU_8 = "cn8";
    static final String SKU_3 = "cn3";
    static final String SKU_30 = "cn30";
    static final String SKU_31 = "cn31";
    static final String SKU_32 = "cn32";
    static final String SKU_33 = "cn33";
    static final String SKU_34 = "cn34";
    static final String SKU_35 = "cn35";
    static final String SKU_36 = "cn36";
    static final String SKU_37 = "cn37";
    static final String SKU_38 = "cn38";
    static final String SKU_39 = "cn39";
    
    static final String SKU_2 = "cn2";
    static final String SKU_20 = "cn20";
    static final String SKU_21 = "cn21";
    static final String SKU_22 = "cn22";
    static final String SKU_23 = "cn23";
    static final String SKU_24 = "cn24";
    static final String SKU_25 = "cn25";
    static final String SKU_26 = "cn26";
    static final String SKU_27 = "cn27";
    static final String SKU_28 = "cn28";
    static final String SKU_29 = "cn29";
    
    static final String SKU_5 = "cn5";
    static final String SKU_50 = "cn50";
    static final String SKU_51 = "cn51";
    static final String SKU_52 = "cn52";
    static final String SKU_53 = "cn53";
    static final String SKU_54 = "cn54";
    static final String SKU_55 = "cn55";
    static final String SKU_56 = "cn56";
    static final String SKU_57 = "cn57";
    static final String SKU_58 = "cn58";
    static final String SKU_59 = "cn59";
    
    static final String SKU_7 = "cn7";
    /**
     * Static state with three users: buyItem sets the item to sell, handlePurchase overwrites it
     * with the item a purchase matched, and the consume callback reads it for reporting. It starts
     * at 1.
     */
    public static int currentItem = 1;

    static final String SKU_6 = "cn6";
    static final String SKU_4 = "cn4";
    static final String SKU_40 = "cn40";
    static final String SKU_41 = "cn41";
    static final String SKU_42 = "cn42";
    static final String SKU_43 = "cn43";
    static final String SKU_44 = "cn44";
    static final String SKU_45 = "cn45";
    static final String SKU_46 = "cn46";
    static final String SKU_47 = "cn47";
    static final String SKU_48 = "cn48";
    static final String SKU_49 = "cn49";
    
    static final String SKU_1 = "cn1";
    static final String SKU_10 = "cn10";
    static final String SKU_11 = "cn11";
    static final String SKU_12 = "cn12";
    static final String SKU_13 = "cn13";
    static final String SKU_14 = "cn14";
    static final String SKU_15 = "cn15";
    static final String SKU_16 = "cn16";
    static final String SKU_17 = "cn17";
    static final String SKU_18 = "cn18";
    static final String SKU_19 = "cn19";
    
    static final String SKU_9 = "cn9";
    
    
    //Used to set up communication with google play
    private BillingClient billingClient;
	
    private BillingFlowParams[] pendingFlowParams = new BillingFlowParams[59];
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    
        // Connecting at each creation means purchases left unconsumed from earlier sessions are
        // found and handled on the next launch.
        this.initBillingClient();
    }

    public void buyItem(int i) {
        // Only 1 to 59 pass. Zero, negatives and 60 or more return without changing currentItem or
        // starting a query.
        if (i > 59 || i <= 0) {
			return;
		}
        // The number reaches the query through this static field, not an argument. For example,
        // buyItem(12) leads to product id cn12.
        currentItem = i;
        queryDetailsAndLaunchBillingFlow();
    }

    /**
     * A View click handler that always buys item 1, product cn1.
     */
    public void onBuyGasButtonClicked(View view) {
        buyItem(1);
    }
    
    /**
     * Initialize the BillingClient
     */
    private void initBillingClient() {
        // enablePendingPurchases lets the client report purchases that are not yet paid.
        // handlePurchase skips those until their state is PURCHASED.
        this.billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        if (this.billingClient != null) {
        	// Once connected, look for purchases that still need handling
            this.billingClient.startConnection(new BillingClientStateListener() {
                // This callback only logs the disconnect; nothing in this class reconnects the
                // client.
                public void onBillingServiceDisconnected() {
                    Log.i(BillingActivity.TAG, "onBillingServiceDisconnected");
                }

                public void onBillingSetupFinished(BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();
                    billingResult.getDebugMessage();
                    // Only an OK setup triggers the owned-purchase query. Any other response code
                    // leaves earlier purchases for the next connection.
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                       BillingActivity.this.queryPurchases();
                    }
                }
            });
        }
    }

    /**
     *  Query the in-app purchases the user already owns and handle each of them
     */
    public void queryPurchases() {

        // Skipped if the client was never built.
        if (billingClient != null) {
            billingClient.isReady();

            // Asks for INAPP products only, the same type used when buying.
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                    new PurchasesResponseListener() {
						public void onQueryPurchasesResponse(BillingResult billingResult,
								List<Purchase> purchasesList) {
							// A failed query, or a null or empty list, handles nothing. Otherwise
							// each owned purchase goes through handlePurchase, so an unconsumed
							// earlier purchase notifies Game and is consumed now.
							if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
				                return;
				            }
				            if (purchasesList == null || purchasesList.size() <= 0) {
				                return;
				            }
				            for (Purchase purchase : purchasesList) {
				                    handlePurchase(purchase);
				            }
						}
            });
        }
    }
    
    /**
     *  Query the product with the selected productId and launch the purchase flow for it
     */
    public void queryDetailsAndLaunchBillingFlow() {
    	
    	// The product id is built from currentItem: with currentItem 23 it is cn23.
    	String productId = "cn" + currentItem;
        
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        // The query is asynchronous, so the purchase flow starts inside the callback, not when
        // this method returns.
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {
                        // A null or empty details list, as for an id the store does not know, ends
                        // silently with no purchase sheet.
                        if (productDetailsList != null && productDetailsList.size() > 0) {
                            for (ProductDetails productDetails : productDetailsList) {
                                // Each details entry gets its own one-product params list and its
                                // own launchBillingFlow call.
                                List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
                                productDetailsParamsList.add(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(productDetails)
                                                .build()
                                );
                                productDetails.getProductId();
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productDetailsParamsList)
                                        .build();
                                // The purchase outcome does not come from this call; it arrives
                                // later in onPurchasesUpdated.
                                billingClient.launchBillingFlow((Activity) context, billingFlowParams);
                            }
                        }
                    }
                }
        );
    }

    
    @Override
    protected void onResume() {
    	super.onResume();
    }


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the Play connection only when the client reports it ready. A new client and
		// connection are built in the next onCreate.
		if (billingClient.isReady()) {
			billingClient.endConnection();
		}
	}
    //store an int in the package-named preferences
    public void putOdbcTPreferences(String key, int value) {
		// Uses the private preferences file named after the package. commit writes before
		// returning, on the calling thread.
		final SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

    //Called by the billing library when purchases change
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		// A null result ends the call before anything is read.
		if (billingResult == null) {
			return;
		}
		int i = billingResult.getResponseCode();
		billingResult.getDebugMessage();
		// Only OK reaches handlePurchase. Cancels, errors and every other response code drop the
		// purchases list, and so does a null list under OK.
		switch (i) {
			case BillingClient.BillingResponseCode.OK /*0*/:
				if (purchases != null) {
					for (Purchase purchase : purchases) {
						handlePurchase(purchase);
					}
					return;
				}
				return;
			default:
				return;
		}
	}
	private void handlePurchase(Purchase purchase) {
        // Only PURCHASED purchases are consumed and reported. Pending or other states return here
        // untouched.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        //Consume the purchase so the item can be bought again
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        
        // Every product id in the purchase is checked against the 59 constants, and a match sets
        // currentItem to its number: cn37 gives 37.
        final List<String> products = purchase.getProducts();
        if (products != null) {
            for (int k = 0; k < products.size(); k++) {
                Log.e(TAG, "######## " + products.get(k));
                // The tests are separate ifs, but the ids all differ, so at most one matches. An
                // id with no match leaves currentItem as it was, and Game.notifyItemBought still
                // receives that value once for this id, before consumption is confirmed.
                final String sku = products.get(k);

                if (Objects.equals(SKU_1, sku)) {
                    currentItem = 1;
                }
                if (Objects.equals(SKU_2, sku)) {
                    currentItem = 2;
                }
                if (Objects.equals(SKU_3, sku)) {
                    currentItem = 3;
                }
                if (Objects.equals(SKU_4, sku)) {
                    currentItem = 4;
                }
                if (Objects.equals(SKU_5, sku)) {
                    currentItem = 5;
                }
                if (Objects.equals(SKU_6, sku)) {
                    currentItem = 6;
                }
                if (Objects.equals(SKU_7, sku)) {
                    currentItem = 7;
                }
                if (Objects.equals(SKU_8, sku)) {
                    currentItem = 8;
                }
                if (Objects.equals(SKU_9, sku)) {
                    currentItem = 9;
                }
                if (Objects.equals(SKU_10, sku)) {
                    currentItem = 10;
                }
                if (Objects.equals(SKU_11, sku)) {
                    currentItem = 11;
                }
                if (Objects.equals(SKU_12, sku)) {
                    currentItem = 12;
                }
                if (Objects.equals(SKU_13, sku)) {
                    currentItem = 13;
                }
                if (Objects.equals(SKU_14, sku)) {
                    currentItem = 14;
                }
                if (Objects.equals(SKU_15, sku)) {
                    currentItem = 15;
                }
                if (Objects.equals(SKU_16, sku)) {
                    currentItem = 16;
                }
                if (Objects.equals(SKU_17, sku)) {
                    currentItem = 17;
                }
                if (Objects.equals(SKU_18, sku)) {
                    currentItem = 18;
                }
                if (Objects.equals(SKU_19, sku)) {
                    currentItem = 19;
                }
                if (Objects.equals(SKU_20, sku)) {
                    currentItem = 20;
                }
                if (Objects.equals(SKU_21, sku)) {
                    currentItem = 21;
                }
                if (Objects.equals(SKU_22, sku)) {
                    currentItem = 22;
                }
                if (Objects.equals(SKU_23, sku)) {
                    currentItem = 23;
                }
                if (Objects.equals(SKU_24, sku)) {
                    currentItem = 24;
                }
                if (Objects.equals(SKU_25, sku)) {
                    currentItem = 25;
                }
                if (Objects.equals(SKU_26, sku)) {
                    currentItem = 26;
                }
                if (Objects.equals(SKU_27, sku)) {
                    currentItem = 27;
                }
                if (Objects.equals(SKU_28, sku)) {
                    currentItem = 28;
                }
                if (Objects.equals(SKU_29, sku)) {
                    currentItem = 29;
                }
                if (Objects.equals(SKU_30, sku)) {
                    currentItem = 30;
                }
                if (Objects.equals(SKU_31, sku)) {
                    currentItem = 31;
                }
                if (Objects.equals(SKU_32, sku)) {
                    currentItem = 32;
                }
                if (Objects.equals(SKU_33, sku)) {
                    currentItem = 33;
                }
                if (Objects.equals(SKU_34, sku)) {
                    currentItem = 34;
                }
                if (Objects.equals(SKU_35, sku)) {
                    currentItem = 35;
                }
                if (Objects.equals(SKU_36, sku)) {
                    currentItem = 36;
                }
                if (Objects.equals(SKU_37, sku)) {
                    currentItem = 37;
                }
                if (Objects.equals(SKU_38, sku)) {
                    currentItem = 38;
                }
                if (Objects.equals(SKU_39, sku)) {
                    currentItem = 39;
                }
                if (Objects.equals(SKU_40, sku)) {
                    currentItem = 40;
                }
                if (Objects.equals(SKU_41, sku)) {
                    currentItem = 41;
                }
                if (Objects.equals(SKU_42, sku)) {
                    currentItem = 42;
                }
                if (Objects.equals(SKU_43, sku)) {
                    currentItem = 43;
                }
                if (Objects.equals(SKU_44, sku)) {
                    currentItem = 44;
                }
                if (Objects.equals(SKU_45, sku)) {
                    currentItem = 45;
                }
                if (Objects.equals(SKU_46, sku)) {
                    currentItem = 46;
                }
                if (Objects.equals(SKU_47, sku)) {
                    currentItem = 47;
                }
                if (Objects.equals(SKU_48, sku)) {
                    currentItem = 48;
                }
                if (Objects.equals(SKU_49, sku)) {
                    currentItem = 49;
                }
                if (Objects.equals(SKU_50, sku)) {
                    currentItem = 50;
                }
                if (Objects.equals(SKU_51, sku)) {
                    currentItem = 51;
                }
                if (Objects.equals(SKU_52, sku)) {
                    currentItem = 52;
                }
                if (Objects.equals(SKU_53, sku)) {
                    currentItem = 53;
                }
                if (Objects.equals(SKU_54, sku)) {
                    currentItem = 54;
                }
                if (Objects.equals(SKU_55, sku)) {
                    currentItem = 55;
                }
                if (Objects.equals(SKU_56, sku)) {
                    currentItem = 56;
                }
                if (Objects.equals(SKU_57, sku)) {
                    currentItem = 57;
                }
                if (Objects.equals(SKU_58, sku)) {
                    currentItem = 58;
                }
                if (Objects.equals(SKU_59, sku)) {
                    currentItem = 59;
                }
                
                //Notify the game which item was bought
                Game.notifyItemBought(currentItem);
            }

        }

        // Once consumed, report the payment and switch ads off
        ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                // Runs once per purchase when Play answers the consume request. Only an OK answer
                // reports the payment and turns ads off, so a failed consume sends nothing and
                // leaves ads on.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                	Log.e(TAG, "onConsumeResponse currentItem " + currentItem);
                	// The order and item strings come from currentItem as it stands when this
                	// callback runs: with 7 they are order7 and coin7, with amount 1 in USD.
                	TalkingDataSDK.onPay("user", "order" + currentItem, 1, "USD", "google play", "coin" + currentItem, 1);
                	// Stores 10000 under the key no_ads in the package-named preferences.
                	putOdbcTPreferences("no_ads", 10000);
                	// From here on, showBetterInterstitialAd returns without showing anything for
                	// as long as this static flag stays true.
                	pack_exercise.pa_PreventWrite_aheadAds = true;
                }
            }
        };
        // Consuming the purchase makes the same product buyable again once Play reports success.
        // The call is asynchronous, and its result arrives in the listener above.
        billingClient.consumeAsync(consumeParams, consumeListener);
    }
}
