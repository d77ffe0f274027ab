package app.purchase;

import android.content.Context;

/**
 * Pairs the app context with the receiver of the store's purchase broadcasts.
 */
public class BroadcastManager {
    public final Context context;
    public final PurchasesReceiver accountSource;

    public BroadcastManager(Context context, PurchaseListener listener) {
        this.context = context;
        this.accountSource = new PurchasesReceiver(this, listener);
    }
}
