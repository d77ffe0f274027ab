package app.purchase;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Told when a purchase flow ends or the store reports changed purchases; purchases is null on failure.
 */
public interface PurchaseListener {
    void onPurchasesChanged(BillingResponse result, List<Purchase> purchases);
}
