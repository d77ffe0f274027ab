package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import app.billing.b_2;

import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stub.billing.PlayStoreStandIn;

/**
 * The billing client against the stand-in store: unpaid unless a test sets the stand-in to paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PlayStoreStandInTest {
    private static final String SKU = "emilia_german_in_app_purchase01";
    private final BillingResponse[] purchaseResult = new BillingResponse[1];
    private final BillingResponse[] setupResult = new BillingResponse[1];
    private b_2 client;

    @Before
    public void connect() throws Exception {
        client = new b_2(true, RuntimeEnvironment.getApplication(), new PurchaseListener() {
            @Override
            public void onPurchasesChanged(BillingResponse result, List<Purchase> purchases) {
                purchaseResult[0] = result;
            }
        });
        client.g = new BillingServiceConnection(client, new SetupListener() {
            @Override
            public void onSetupFinished(BillingResponse result) {
                setupResult[0] = result;
            }
        });
        client.g.onServiceConnected(new ComponentName("com.android.vending", "InAppBillingService"), new PlayStoreStandIn());
        for (int i = 0; i < 100 && setupResult[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, setupResult[0].responseCode);
    }

    @After
    public void unpaid() {
        PlayStoreStandIn.paidSku = null;
    }

    @Test
    public void answersUnpaid() throws Exception {
        assertEquals(0, client.a("inapp").getPurchasesList().size());
        assertEquals(3, new LegacyBuyIntentCallable(client, SKU, "inapp").call().getInt("RESPONSE_CODE"));
    }

    @Test
    public void answersPaidOnlyWhenATestSaysSo() throws Exception {
        PlayStoreStandIn.paidSku = SKU;
        List<Purchase> purchases = client.a("inapp").getPurchasesList();
        assertEquals(1, purchases.size());
        assertEquals(SKU, purchases.get(0).getSkus().get(0));
        assertEquals(7, new LegacyBuyIntentCallable(client, SKU, "inapp").call().getInt("RESPONSE_CODE"));
    }
}
