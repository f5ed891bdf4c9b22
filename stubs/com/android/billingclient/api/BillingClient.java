/*
 * Stand-in for Google Play Billing (not served); it answers as a store where nothing is paid. It
 * connects, owns no purchases, gives details for each product asked for, and a launched purchase
 * flow ends with USER_CANCELED and no purchase. Consuming succeeds. Calls are logged under "Billing".
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final String TAG = "Billing";

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Connects at once and always reports OK, calling back before returning; the library connects
     * asynchronously and can fail.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        Log.i(TAG, "connected");
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
        Log.i(TAG, "disconnected");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        Log.i(TAG, "queryPurchases " + params.productType + ": none owned");
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>());
    }

    /**
     * Every product asked for gets details here; the library returns only products set up in Play
     * Console.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            Log.i(TAG, "queryProductDetails " + product.productId);
            details.add(new ProductDetails(product.productId));
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), details);
    }

    /**
     * Calls the purchases listener before returning, always with USER_CANCELED and a null list;
     * the library shows the purchase screen and reports later.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        for (BillingFlowParams.ProductDetailsParams product : params.productDetailsParamsList) {
            Log.i(TAG, "launchBillingFlow " + product.productDetails.getProductId() + ": not paid");
        }
        listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Log.i(TAG, "consume " + params.getPurchaseToken());
        responseListener.onConsumeResponse(result(BillingResponseCode.OK), params.getPurchaseToken());
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
