/*
 * When the service binds, checks that the binder is a BillingService. It then hands client.f a
 * probing task, a 30000 ms limit, a timeout runnable and client.c. The task finds the highest API
 * versions for "inapp" and "subs", sets the client's feature flags, service and state a, and posts
 * the result to the listener. The timeout runnable instead clears the service and reports
 * SERVICE_TIMEOUT. Disconnection clears service and state without calling the listener.
 */
package app.purchase;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.billing.b_2;
import app.support.BillingLog;

import java.util.concurrent.Callable;

/**
 * Binds the billing client to the store's billing service and asks which API versions it supports.
 */
public class BillingServiceConnection implements ServiceConnection {
    private final b_2 client;
    private final SetupListener listener;

    public BillingServiceConnection(b_2 client, SetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        BillingLog.verbose("BillingClient", "Billing service connected.");
        // A null binder, or one with no local object under the descriptor, leaves local null,
        // which the check below rejects.
        IInterface local = binder == null ? null : binder.queryLocalInterface(BillingService.DESCRIPTOR);
        if (!(local instanceof BillingService)) {
            BillingLog.warn("BillingClient", "The bound service is no billing service.");
            // The state is reset before the listener hears BILLING_UNAVAILABLE, so it already sees
            // the client unconnected.
            client.a = 0;
            listener.onSetupFinished(BillingResponses.BILLING_UNAVAILABLE);
            return;
        }
        final BillingService service = (BillingService) local;
        // Each probe may call the service up to 15 times per type, so the work runs through
        // client.f under the 30000 ms limit.
        client.f(new Callable() {
            @Override
            public Object call() {
                String packageName = client.e.getPackageName();
                int inAppVersion = highestVersion(service, packageName, "inapp");
                final BillingResponse result;
                // Versions below 3 mean no usable in-app billing; highestVersion's 0 lands here
                // too.
                if (inAppVersion < 3) {
                    client.a = 0;
                    result = BillingResponses.BILLING_UNAVAILABLE;
                } else {
                    // Each flag records whether the in-app version reaches a level: version 12
                    // sets j, k and o true and leaves m, n and p false.
                    client.h = highestVersion(service, packageName, "subs") >= 3;
                    client.j = inAppVersion >= 6;
                    client.k = inAppVersion >= 9;
                    client.o = inAppVersion >= 12;
                    client.m = inAppVersion >= 14;
                    client.n = inAppVersion >= 15;
                    client.p = inAppVersion >= 17;
                    client.service = service;
                    // The state becomes 2 only after the service and flags are in place, marking
                    // setup complete last.
                    client.a = 2;
                    result = BillingResponses.OK;
                }
                // The result goes to the listener through client.c, the same target handed to f
                // for the timeout runnable.
                client.c.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSetupFinished(result);
                    }
                });
                return null;
            }
        }, 30000L, new Runnable() {
            @Override
            public void run() {
                client.a = 0;
                client.service = null;
                listener.onSetupFinished(BillingResponses.SERVICE_TIMEOUT);
            }
        }, client.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        BillingLog.warn("BillingClient", "Billing service disconnected.");
        // Only the service and the state are cleared; the setup listener is not told of the
        // disconnect.
        client.service = null;
        client.a = 0;
    }

    // The highest API version (17 down to 3) the service supports for the type, or 0.
    private static int highestVersion(BillingService service, String packageName, String skuType) {
        // Tries 17 first and stops at the first accepted version: a service supporting 3 through
        // 12 returns 12 after six calls.
        for (int version = 17; version >= 3; version--) {
            if (service.isBillingSupported(version, packageName, skuType) == 0) {
                return version;
            }
        }
        return 0;
    }
}
