/*
 * Each call names the API version and the calling package; queries and purchase screens come back
 * as Bundles.
 */
package app.purchase;

import android.os.Bundle;
import android.os.IInterface;

/**
 * The store's in-app billing service, as the billing client calls it once bound.
 */
public interface BillingService extends IInterface {
    /**
     * BillingServiceConnection passes this to queryLocalInterface to find the service on the bound
     * binder.
     */
    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    /**
     * Returns 0 when supported; highestVersion walks versions downward until it sees 0.
     */
    int isBillingSupported(int apiVersion, String packageName, String skuType);

    Bundle getSkuDetails(int apiVersion, String packageName, String skuType, Bundle skus);

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String skuType, String developerPayload);

    Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String skuType, String developerPayload, Bundle extraParams);

    Bundle getPurchases(int apiVersion, String packageName, String skuType, String continuationToken);
}
