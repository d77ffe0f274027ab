package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selrotra.emilia_alphabet.AppThreadsRule;
import com.selrotra.emilia_alphabet.InfoActivity;
import com.selrotra.emilia_alphabet.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.billing.BillingHelper;
import app.messaging.LanguageConfig;
import app.translation.ScreenHelper;
import app.translation.StudyActivity;
import app.translation.ViewIds;
import stub.billing.PlayStoreStandIn;

/** The settings screen's restore and buy buttons against the stand-in store. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Fails the test if any app thread or AsyncTask is still running when it ends.
     */
    @Rule public final AppThreadsRule appThreads = new AppThreadsRule();

    @Before
    public void storeOnDevice() {
        reset(); // a fresh process: another class's screens may have left the connection failed
        StoreOnDevice.install();
    }

    @After
    public void reset() {
        // The store's late answers land before the reset, not after it in the next test.
        AppThreadsRule.waitForTheAppsWork();
        PlayStoreStandIn.paidSku = null;
        PlayStoreStandIn.price = null;
        ScreenHelper.premiumUnlocked = false;
        // Dropping the client and helper and setting the state back to waiting makes the next
        // screen connect anew. It also lets waitForTheStore tell a fresh connection from one left
        // connected by an earlier test.
        BillingHelper.billingClient = null;
        BillingHelper.helper = null;
        BillingHelper.state = BillingHelper.ConnectionState.waiting;
    }

    /**
     * Builds and resumes a settings screen, clicks restore and returns once the store reports
     * connected. The returned activity lets the test inspect its content layout.
     */
    private static InfoActivity tapRestore() throws InterruptedException {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        info.restoreButton.performClick();
        waitForTheStore();
        return info;
    }

    // The click animation, then the bind, the store's setup and the purchase query.
    private static void waitForTheStore() throws InterruptedException {
        // At most 100 rounds of 100 ms looper time plus 10 ms of real sleep. The real sleep gives
        // work on other threads time to post back.
        for (int i = 0; i < 100 && BillingHelper.state == BillingHelper.ConnectionState.waiting; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // One more idle runs whatever the connection posted just before the state changed.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails if the loop ran out while still waiting or if the connection ended in another
        // state.
        assertEquals(BillingHelper.ConnectionState.connected, BillingHelper.state);
    }

    @Test
    public void unpaidStoreLeavesTheUserNonPremium() throws Exception {
        InfoActivity info = tapRestore();
        assertFalse(StudyActivity.isPremiumUser());
        // A user who is not premium keeps the buy button in the layout.
        assertNotNull(info.contentLayout.findViewById(ViewIds.buyButtonId));
        // A free user's power text reads 0, while the paid test expects the infinity sign.
        assertEquals("0", StudyActivity.powerText.getText().toString());

        // The stand-in names no products, so a buy has nothing to sell.
        info.contentLayout.findViewById(ViewIds.buyButtonId).performClick();
        // 200 ms of looper time lets the click's work reach the dialog that is checked next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(StudyActivity.isPremiumUser());
    }

    @Test
    public void aPaidPurchaseMakesTheUserPremium() throws Exception {
        PlayStoreStandIn.paidSku = LanguageConfig.purchaseProductId;
        InfoActivity info = tapRestore();
        assertTrue(StudyActivity.isPremiumUser());
        assertEquals("\u221e", StudyActivity.powerText.getText().toString());
        // For a premium user, the buy button is removed from the layout.
        assertNull(info.contentLayout.findViewById(ViewIds.buyButtonId));
    }

    @Test
    public void theDaysFirstScreenFindsABoughtAppWithoutRestore() throws Exception {
        PlayStoreStandIn.paidSku = LanguageConfig.purchaseProductId;
        // Only the main screen is built and restore is never tapped, so it connects to the store
        // and reads the purchase by itself.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitForTheStore();
        assertTrue(StudyActivity.isPremiumUser());
    }

    @Test
    public void theStoresPriceOfTheAppShowsInTheSettings() throws Exception {
        PlayStoreStandIn.price = "4,99 €";
        tapRestore();
        // The restore on the first screen leaves the store connected, so this second settings
        // screen is set up with the price already known, and the buy note is then checked.
        Robolectric.buildActivity(InfoActivity.class).setup();
        assertEquals("4,99 €", StudyActivity.buyNote.getText().toString());
        // A known price alone does not grant premium.
        assertFalse(StudyActivity.isPremiumUser());
    }
}
