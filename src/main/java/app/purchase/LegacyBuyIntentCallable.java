package app.purchase;

import android.os.Bundle;

import app.billing.b_2;

import java.util.concurrent.Callable;

/**
 * Asks a billing service without extra-parameter support (API 3) for the purchase screen of one product.
 */
public class LegacyBuyIntentCallable implements Callable<Bundle> {
    private final b_2 client;
    private final String sku;
    private final String skuType;

    public LegacyBuyIntentCallable(b_2 client, String sku, String skuType) {
        this.client = client;
        this.sku = sku;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() {
        return client.service.getBuyIntent(3, client.e.getPackageName(), sku, skuType, null);
    }
}
