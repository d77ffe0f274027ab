/*
 * Turns each received broadcast's extras into a BillingResponse and a purchase list and passes
 * both to the listener. owner and registered are not read here.
 */
package app.purchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.support.BillingLog;

/**
 * Receives "com.android.vending.billing.PURCHASES_UPDATED", which the purchase screen sends when a buy ends.
 */
public class PurchasesReceiver extends BroadcastReceiver {
    public final BroadcastManager owner;
    public final PurchaseListener listener;
    public boolean registered;

    public PurchasesReceiver(BroadcastManager owner, PurchaseListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras may be null; the BillingLog readers then give code 6, an empty message and an
        // empty list, so the listener is still called.
        Bundle extras = intent.getExtras();
        BillingResponse result = new BillingResponse();
        result.responseCode = BillingLog.getResponseCode(extras, "BillingBroadcastManager");
        result.debugMessage = BillingLog.getDebugMessage(extras, "BillingBroadcastManager");
        listener.onPurchasesChanged(result, BillingLog.getPurchases(extras, "BillingBroadcastManager"));
    }
}
