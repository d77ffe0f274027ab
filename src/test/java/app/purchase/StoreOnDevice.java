package app.purchase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;

import stub.billing.PlayStoreStandIn;

/**
 * The host's part for the purchase tests: a device whose Play store serves billing. Robolectric's
 * package manager lists the store's billing service and its bind hands out the stand-in store.
 */
public final class StoreOnDevice {
    private StoreOnDevice() {
    }

    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        shadowOf(app).setComponentNameAndServiceForBindService(store, new PlayStoreStandIn());
    }
}
