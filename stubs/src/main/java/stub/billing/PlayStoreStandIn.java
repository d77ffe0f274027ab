// Stand-in for the Play store's in-app billing service: it answers unpaid (no purchases; a buy does not go through).
// The device's store, so the host registers it: the purchase tests bind it as com.android.vending's billing
// service (src/test/java/app/purchase/StoreOnDevice.java); where no store is registered, setup reports billing unavailable.
package stub.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import app.purchase.BillingService;

import java.util.ArrayList;

public class PlayStoreStandIn extends Binder implements BillingService {
    // The product this store counts as bought. Only tests set it; null means unpaid.
    public static String paidSku;

    public PlayStoreStandIn() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String skuType) {
        return apiVersion <= 9 ? 0 : 3;
    }

    // The price this store names for every product it is asked about. Only tests set it; null means
    // it knows no products. A named product still can't be bought.
    public static String price;

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String skuType, Bundle skus) {
        Bundle reply = reply(0, "");
        ArrayList<String> details = new ArrayList<>();
        for (String sku : price == null ? new ArrayList<String>() : skus.getStringArrayList("ITEM_ID_LIST")) {
            details.add("{\"productId\":\"" + sku + "\",\"type\":\"" + skuType + "\",\"price\":\"" + price
                    + "\",\"price_currency_code\":\"EUR\",\"title\":\"" + sku + "\",\"description\":\"\"}");
        }
        reply.putStringArrayList("DETAILS_LIST", details);
        return reply;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String skuType, String developerPayload) {
        return buy(sku);
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String skuType, String developerPayload, Bundle extraParams) {
        return buy(sku);
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String skuType, String continuationToken) {
        Bundle reply = reply(0, "");
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        if (paidSku != null && "inapp".equals(skuType)) {
            data.add("{\"orderId\":\"stand-in\",\"packageName\":\"" + packageName + "\",\"productId\":\"" + paidSku
                    + "\",\"purchaseTime\":0,\"purchaseState\":0,\"purchaseToken\":\"stand-in\",\"acknowledged\":true}");
            skus.add(paidSku);
            signatures.add("");
        }
        reply.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        reply.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        reply.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return reply;
    }

    // A bought product answers "already owned" (7); any other buy is refused as unavailable (3).
    private static Bundle buy(String sku) {
        if (sku != null && sku.equals(paidSku)) {
            return reply(7, "Item already owned.");
        }
        return reply(3, "The stand-in store sells nothing.");
    }

    private static Bundle reply(int responseCode, String debugMessage) {
        Bundle reply = new Bundle();
        reply.putInt("RESPONSE_CODE", responseCode);
        reply.putString("DEBUG_MESSAGE", debugMessage);
        return reply;
    }
}
