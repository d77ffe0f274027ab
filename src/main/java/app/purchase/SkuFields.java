package app.purchase;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the fields of a SkuDetails that it has no getter for.
 */
public class SkuFields {

    public static JSONObject json(SkuDetails details) {
        try {
            return new JSONObject(details.getOriginalJson());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static String packageName(SkuDetails details) {
        return json(details).optString("packageName");
    }
}
