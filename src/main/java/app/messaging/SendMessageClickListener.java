/*
 * On a dialog click, sends the prepared request JSON to the server as an encrypted, URL-encoded
 * form post and reports the reply in dialogs. The click first builds the reply callback. If the
 * network is up, it gathers user, device, locale and carrier details into an envelope, encrypts
 * the message through Crypto using the request time joined to the device token, saves an
 * incremented request counter and starts ServerRequestTask. A success reply clears both input
 * fields and reloads the messages.
 */
package app.messaging;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_alphabet.MessageToDevActivity;

import app.billing.AppState;
import app.billing.AppUtil;
import app.security.Crypto;
import app.translation.LocaleStrings;
import app.translation.ResultCallback;
import app.translation.ScreenHelper;
import app.translation.ServerRequestTask;
import app.translation.StudyActivity;
import app.translation.ViewIds;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMessageClickListener implements DialogInterface.OnClickListener {
    public final MessageToDevActivity activity;
    public final JSONObject requestJson;

    public SendMessageClickListener(MessageToDevActivity activity, JSONObject requestJson) {
        this.activity = activity;
        this.requestJson = requestJson;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Serialized at click time, so later edits to requestJson do not change this send.
        String message = requestJson.toString();

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onResult(Object result) {
                try {
                    JSONObject resultJson = new JSONObject(result.toString());
                    String resultCode = "" + resultJson.get("resultCode");
                    String resultMessage = "" + resultJson.get("resultMessage");

                    // Only resultCode 0 counts as success. The success dialog is shown first, then
                    // both input fields are emptied and the message list is reloaded.
                    if (resultCode.equals("0")) {
                        activity.showMessageDialog(LocaleStrings.localize("OK"), resultMessage);
                        EditText inputField = (EditText) activity.findViewById(ViewIds.FIRST_INPUT);
                        EditText inputField2 = (EditText) activity.findViewById(ViewIds.SECOND_INPUT);
                        inputField.setText("");
                        inputField2.setText("");
                        activity.loadMessages();
                    } else {
                        if (resultMessage.length() > 0) {
                            activity.showMessageDialog(LocaleStrings.localize("Checking"), resultMessage);
                        } else {
                            activity.showMessageDialog(LocaleStrings.localize("Checking"), LocaleStrings.getNetworkErrorMessage());
                        }
                    }
                } catch (JSONException e) {
                    activity.showMessageDialog(LocaleStrings.localize("error"), LocaleStrings.getNetworkErrorMessage());
                }
            }
        };

        String serverUrl = AppState.cachedValue;

        // The labelled block lets the offline case skip the request with break while still
        // reaching the Sending toast below. That toast therefore shows even when nothing was sent.
        useServer: {
            if (!ScreenHelper.isNetworkAvailable()) {
                AppUtil.showToast(LocaleStrings.localize("Check the network and try again"), Toast.LENGTH_LONG);
                break useServer;
            }

            String deviceToken = StudyActivity.getDeviceToken();

            String appUserName = PreferenceApplication.readString("APP_USER_NAME_STRING");

            Locale locale = Locale.getDefault();
            String regionCode = locale.getCountry();

            String languageCode = AppUtil.currentLanguageCode();
            String carrierName = StudyActivity.getCarrierName();
            String appLanguageCode = LanguageConfig.localeCode;

            // The stored request count is read and incremented. For example, a stored 4 is sent as
            // reqCount "5", and 5 is written back after the envelope is built.
            int currentSecondInt = PreferenceApplication.readInt("SERVER_LANGUAGE_DATA_REQUEST_COUNT_INT") + 1;

            String reqSec = AppUtil.formatCurrentDate(2);

            String formData = "";
            // The request time string and the device token are joined into the first argument, so
            // the encrypted params depend on both values from this same click.
            String encData = Crypto.encrypt(reqSec + deviceToken, message);
            JSONObject data = new JSONObject();

            // If JSON building or URL encoding throws, formData stays empty, and the counter write
            // and task start below still run.
            try {
                data.put("appId", "com.example.langapp_german");
                data.put("appUserName", appUserName);
                data.put("deviceType", "1");
                data.put("deviceToken", deviceToken);
                data.put("reqCount", "" + currentSecondInt);
                data.put("reqSec", "" + reqSec);
                data.put("regionCode", regionCode);
                data.put("languageCode", languageCode);
                data.put("appLanguageCode", appLanguageCode);
                data.put("carrierName", carrierName);
                data.put("params", encData);
                String enc = URLEncoder.encode(data.toString(), "utf-8");
                // The whole envelope is URL-encoded and sent as a single form field named toData.
                String toData = "toData=" + enc;
                formData = toData;
            } catch (JSONException | UnsupportedEncodingException e) {
            }

            PreferenceApplication.writeInt("SERVER_LANGUAGE_DATA_REQUEST_COUNT_INT", currentSecondInt);

            ServerRequestTask task4 = new ServerRequestTask(callback);
            // ServerRequestTask gets the name "message" and the form body, and reports back
            // through the callback built above.
            task4.execute("message", formData);

            break useServer;
        }
        AppUtil.showToast(LocaleStrings.localize("Sending.."), Toast.LENGTH_SHORT);
    }
}
