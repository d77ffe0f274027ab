package app.skus;

import app.purchase.BillingResponse;
import app.purchase.SkuDetailsCallback;

import java.util.List;

/**
 * Receives the details of the in-app product and hands them to the billing helper that asked.
 */
public class InAppDetailsListener implements SkuDetailsCallback {
    private final SkuDetailsCallback owner;

    public InAppDetailsListener(SkuDetailsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSkuDetailsResponse(BillingResponse result, List skuDetailsList) {
        owner.onSkuDetailsResponse(result, skuDetailsList);
    }
}
