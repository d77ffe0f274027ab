/*
 * Sends a delete request for one message once the user confirms it in the dialog that
 * DeleteDialogListener opens. The click reads the owning activity and the message payload from
 * that listener. It encrypts the payload with a key built from a request timestamp plus the device
 * token, and wraps it in the same request envelope that loadMessages builds. The result goes to
 * ServerRequestTask under the "messageDelete" action, with a MessageListResponseHandler bound to
 * the activity.
 */
package com.selrotra.emilia_alphabet;

import android.content.DialogInterface;
import android.widget.Toast;

import app.billing.AppUtil;
import app.messaging.LanguageConfig;
import app.messaging.MessageListResponseHandler;
import app.translation.LocaleStrings;
import app.translation.ScreenHelper;
import app.translation.ServerRequestTask;
import app.translation.StudyActivity;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import app.security.Crypto;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteConfirmListener implements DialogInterface.OnClickListener{
    private final DeleteDialogListener dialogListener;

    DeleteConfirmListener(DeleteDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        MessageToDevActivity activity = dialogListener.clickListener.activity;
        String apiDataStr = dialogListener.payload.toString();

        MessageListResponseHandler result = new MessageListResponseHandler(activity);
        // Without network only a toast is shown: no counter change and no request.
        if (!ScreenHelper.isNetworkAvailable()) {
            AppUtil.showToast(LocaleStrings.localize("Check the network and try again"), Toast.LENGTH_LONG);
        } else {
            // Stays empty if building or URL-encoding the JSON throws, and the request is still
            // sent with it.
            String requestParam = "";
            String deviceId = StudyActivity.getDeviceToken();
            String appUserNickName = PreferenceApplication.readString("APP_USER_NAME_STRING");
            String regionCode = Locale.getDefault().getCountry();
            String languageCode = AppUtil.currentLanguageCode();
            String carrierName = StudyActivity.getCarrierName();
            String appLanguageCode = LanguageConfig.localeCode;
            // The request counter is shared with loadMessages. It is bumped here, sent as
            // reqCount, and written back only just before the request starts.
            int reqCount = PreferenceApplication.readInt("SERVER_LANGUAGE_DATA_REQUEST_COUNT_INT");
            ++reqCount;
            String reqSec = AppUtil.formatCurrentDate(2);
            // The key is the timestamp string followed by the device token, the same scheme
            // loadMessages uses for its own request.
            String encData = Crypto.encrypt(reqSec + deviceId, apiDataStr);
            JSONObject jsonObject = new JSONObject();
            // This write replaces the timestamp that loadMessages' callback reads back to rebuild
            // its decryption key.
            PreferenceApplication.writeString("SERVER_TEMP_MESSAGE_LIST_REQ_SEC", reqSec);
            try {
                jsonObject.put("appId", "com.example.emilia_german");
                jsonObject.put("appUserName", appUserNickName);
                jsonObject.put("deviceType", "1");
                jsonObject.put("deviceToken", deviceId);
                jsonObject.put("reqCount", reqCount + "");
                jsonObject.put("reqSec", reqSec + "");
                jsonObject.put("regionCode", regionCode);
                jsonObject.put("languageCode", languageCode);
                jsonObject.put("appLanguageCode", appLanguageCode);
                jsonObject.put("carrierName", carrierName);
                jsonObject.put("params", encData);
                requestParam = "toData=" + URLEncoder.encode(jsonObject.toString(), "utf-8");
            } catch (JSONException | UnsupportedEncodingException e) {
                // ignored
            }

            PreferenceApplication.writeInt("SERVER_LANGUAGE_DATA_REQUEST_COUNT_INT", reqCount);
            ServerRequestTask requestTask = new ServerRequestTask(result);
            requestTask.execute("messageDelete", requestParam );
        }

    }
}
