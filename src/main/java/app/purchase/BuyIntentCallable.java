/*
 * Runs one getBuyIntentExtraParams call against the client's bound service and returns the reply
 * Bundle. The call uses the stored API version, sku, sku type and extra parameters.
 */
package app.purchase;

import android.os.Bundle;

import app.billing.b_2;
import app.billing.d_2;

import java.util.concurrent.Callable;

/**
 * Asks the billing service for the purchase screen of one product, with the flow's extra parameters.
 */
public class BuyIntentCallable implements Callable<Bundle> {
    private final b_2 client;
    private final int apiVersion;
    private final String sku;
    private final String skuType;
    private final Bundle extraParams;

    public BuyIntentCallable(b_2 client, int apiVersion, String sku, String skuType, d_2 flowParams, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.skuType = skuType;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        // client.service must already be set, as BillingServiceConnection does on setup; the
        // developer payload is passed as null.
        return client.service.getBuyIntentExtraParams(apiVersion, client.e.getPackageName(), sku, skuType, null, extraParams);
    }
}
