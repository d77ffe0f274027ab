package app.purchase;

import java.util.List;

/**
 * Receives the SkuDetails a query asked for; the list is null on failure.
 */
public interface SkuDetailsCallback {
    void onSkuDetailsResponse(BillingResponse result, List skuDetailsList);
}
