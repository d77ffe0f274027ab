/*
 * The log helpers check Log.isLoggable for the tag first, so nothing is written below the tag's
 * level. The bundle readers never throw on a bad reply. getResponseCode and getDebugMessage fall
 * back to fixed values and log why. getPurchases skips entries whose data does not parse.
 */
package app.support;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Logging and reply-bundle helpers of the billing client.
 */
public class BillingLog {
    // Threads the billing client runs its service calls on.
    public static final int level = Runtime.getRuntime().availableProcessors();

    public static void verbose(String tag, String message) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }
    }

    public static void warnWithError(String tag, String message, Throwable error) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, error);
        }
    }

    // The reply's RESPONSE_CODE; a reply without one counts as OK (0), an unreadable one as an error (6).
    public static int getResponseCode(Bundle bundle, String tag) {
        // A missing bundle reads as 6, the same code BillingResponses.INTERNAL_ERROR carries.
        if (bundle == null) {
            warn(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            verbose(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        // Only an Integer counts; a Long or String code falls through to the warning and 6.
        if (code instanceof Integer) {
            return (Integer) code;
        }
        warn(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        if (bundle == null) {
            warn(tag, "Unexpected null bundle received!");
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        // Missing or non-String messages give an empty string, never null, so the result can be
        // printed directly.
        if (message == null) {
            return "";
        }
        if (message instanceof String) {
            return (String) message;
        }
        warn(tag, "Unexpected type for debug message: " + message.getClass().getName());
        return "";
    }

    // The purchases a reply carries, as parallel lists of purchase data and signatures.
    public static List<Purchase> getPurchases(Bundle bundle, String tag) {
        // The result is always a list, empty rather than null, even with no bundle.
        List<Purchase> purchases = new ArrayList<>();
        if (bundle == null) {
            return purchases;
        }
        ArrayList<String> dataList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatureList = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        // Without the list key, falls back to the single-purchase keys; a bundle with neither
        // gives an empty list.
        if (dataList == null) {
            dataList = new ArrayList<>();
            signatureList = new ArrayList<>();
            String data = bundle.getString("INAPP_PURCHASE_DATA");
            if (data != null) {
                dataList.add(data);
                signatureList.add(bundle.getString("INAPP_DATA_SIGNATURE"));
            }
        }
        for (int i = 0; i < dataList.size(); i++) {
            // A missing or shorter signature list gives "" for that entry: with 3 data strings and
            // 2 signatures, the third purchase gets an empty signature.
            String signature = signatureList != null && i < signatureList.size() ? signatureList.get(i) : "";
            try {
                // Purchase parses the data as JSON; a bad entry is logged and skipped so the
                // remaining purchases still load.
                purchases.add(new Purchase(dataList.get(i), signature == null ? "" : signature));
            } catch (JSONException e) {
                warn(tag, "Got an exception trying to decode the purchase: " + e);
            }
        }
        return purchases;
    }
}
