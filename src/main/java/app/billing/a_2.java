package app.billing;

import app.purchase.SkuDetailsCallback;
import app.purchase.SkuQuery;

import com.android.billingclient.api.Purchase;

/**
 * A billing client: looks up products and the purchases the user owns.
 */
public abstract class a_2 {

    // The purchases of one type ("inapp" or "subs") the user owns.
    public abstract Purchase.PurchasesResult a(String skuType);

    // Looks the products up and hands their details to the listener on the main thread.
    public abstract void b(SkuQuery query, SkuDetailsCallback listener);
}
