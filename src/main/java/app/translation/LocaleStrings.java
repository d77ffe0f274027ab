package app.translation;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import app.billing.AppUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The interface texts in the app language. The study server sends them as rows of a key and one
 * column per language code; a key with no text in the current language shows as itself.
 */
public class LocaleStrings {
    public static HashMap<String, String> texts = new HashMap<>();

    public static String localize(String key) {
        String text = texts.get(key);
        return text == null || text.isEmpty() ? key : text;
    }

    public static String translateUpper(String key) {
        return localize(key).toUpperCase();
    }

    public static String getRechargeMessage() {
        return localize("Free study points are recharged every day.");
    }

    public static String getNetworkErrorMessage() {
        return localize("Please check your network connection and try again.");
    }

    /** Reads the texts of the current app language from the stored server data. */
    public static void loadLocale() {
        parseJson(PreferenceApplication.readString("SERVER_JS_STRING_DATA"));
    }

    /** Keeps the current texts when the data is empty or not a JSON array of rows. */
    public static void parseJson(String json) {
        if (json == null || json.isEmpty()) {
            return;
        }
        String languageCode = AppUtil.currentLanguageCode();
        HashMap<String, String> parsed = new HashMap<>();
        try {
            JSONArray rows = new JSONArray(json);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                parsed.put(row.getString("key"), row.optString(languageCode));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        texts = parsed;
    }
}
