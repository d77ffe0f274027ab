/*
 * Handles a server reply given as JSON text. It records the request date and runs a one-time setup
 * on the first reply. When resultCode is "0" it takes fresh data from an encrypted payload,
 * otherwise it reuses the stored copy, and either way it hands the result to
 * LocaleStrings.parseJson. AppState.requestInFlight is cleared on the normal path and on the JSON
 * error path.
 */
package app.billing;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import app.security.Crypto;

import java.util.Objects;

import app.translation.LocaleStrings;
import app.translation.ResultCallback;
import app.translation.ScreenHelper;
import app.translation.StudyActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerResponseHandler implements ResultCallback {

    /**
     * The prefix and suffix are concatenated, prefix first, to form the decryption key;
     * requestCount is stored only when fresh data arrives.
     */
    public final String keyPrefix;
    public final String keySuffix;
    public final int requestCount;

    public ServerResponseHandler(String keyPrefix, String keySuffix, int requestCount) {
        this.keyPrefix = keyPrefix;
        this.keySuffix = keySuffix;
        this.requestCount = requestCount;
    }

    @Override
    public void onResult(Object response) {
        try {
            // json.get throws JSONException for a missing key, so each of the four keys read here
            // must be present or the catch block runs.
            JSONObject json = new JSONObject(response.toString());

            String resultCode = "" + json.get("resultCode");
            Objects.toString(json.get("resultMessage"));
            String lastTime = "" + json.get("strLastTime");
            String deviceFirst = "" + json.get("deviceFirst");

            PreferenceApplication.writeString("SERVER_STRING_REQUEST_DATE_STRING", AppUtil.formatCurrentDate(0));

            // The flag is written before either branch, so this setup runs at most once per stored
            // preferences whatever resultCode says. Concatenating with "" turns null file content
            // into the text "null", so contains is not called on null.
            if (!PreferenceApplication.readBoolean("APP_FIRST_RECHARGE_BOOL")) {
                PreferenceApplication.writeBoolean("APP_FIRST_RECHARGE_BOOL", true);
                String notes = "" + StudyActivity.readFileContent();

                if (deviceFirst.equals("0")) {
                    // Without a stored POWER_RECHARGE_BIG_INT the starting value is 35.
                    int powerTotal = PreferenceApplication.containsKey("POWER_RECHARGE_BIG_INT")
                            ? PreferenceApplication.readInt("POWER_RECHARGE_BIG_INT") : 35;
                    PreferenceApplication.writeInt("APP_POWER_LEFT_INT", powerTotal);
                    ScreenHelper.quizModeOn = true;
                    PreferenceApplication.writeBoolean("APP_POWER_REVEALED_BOOL", true);
                    PreferenceApplication.writeInt("APP_POWER_BEFORE_REVEAL_INT", 0);
                } else if (!notes.contains(AppUtil.formatCurrentDate(0) + "Robin love")) {
                    ScreenHelper.grantRechargeBonus();
                }
            }

            String decryptedData;
            if (resultCode.equals("0")) {
                String encryptedData = json.getString("strData");
                String key = keyPrefix + keySuffix;
                decryptedData = Crypto.decrypt(key, encryptedData);
                AppUtil.currentLanguageCode();
                PreferenceApplication.writeInt("SERVER_STRING_REQUEST_COUNT_INT", requestCount);
                PreferenceApplication.writeString("SERVER_JS_STRING_DATA", decryptedData);
            } else {
                decryptedData = PreferenceApplication.readString("SERVER_JS_STRING_DATA");
            }

            LocaleStrings.parseJson(decryptedData);
            AppState.requestInFlight = false;
            PreferenceApplication.writeString("SERVER_STRING_LAST_TIME_STRING", lastTime);
        } catch (JSONException e) {
            AppState.requestInFlight = false;
            String cached = PreferenceApplication.readString("SERVER_JS_STRING_DATA");
            LocaleStrings.parseJson(cached);
            boolean darkMode = ScreenHelper.darkMode;
        }
    }
}
