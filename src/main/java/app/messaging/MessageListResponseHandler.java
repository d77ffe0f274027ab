/*
 * Handles the server's JSON reply to a message request from the developer-message screen. A
 * resultCode of 0 shows a success dialog and reloads the message list. Any other code shows the
 * server's message, or a generic network error when that message is empty.
 */
package app.messaging;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_alphabet.MessageToDevActivity;

import app.translation.LocaleStrings;
import app.translation.ResultCallback;
import app.translation.StudyActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListResponseHandler implements ResultCallback {
    public final MessageToDevActivity activity;

    public MessageListResponseHandler(MessageToDevActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        try {
            String serverLastRequest = PreferenceApplication.readString("SERVER_TEMP_MESSAGE_LIST_REQ_SEC");
            String dev = StudyActivity.getDeviceToken();
            JSONObject resultJson = new JSONObject(result.toString());
            // Prefixing with an empty string turns whatever type the JSON holds into text, so a
            // numeric 0 and a string "0" both match below. A missing key throws JSONException and
            // lands in the catch.
            String resultCode = "" + resultJson.get("resultCode");
            String resultMessage = "" + resultJson.get("resultMessage");

            if (resultCode.equals("0")) {
                // successful
                activity.showMessageDialog(LocaleStrings.localize("Success"), resultMessage);
                activity.loadMessages();
            } else {
                if (resultMessage.length() > 0) {
                    activity.showMessageDialog(LocaleStrings.localize("Checking"), resultMessage);
                } else {
                    activity.showMessageDialog(LocaleStrings.localize("Checking"), LocaleStrings.getNetworkErrorMessage());
                }
            }
        } catch (JSONException e) {
            // Unparseable replies, missing keys and non-JSON text all end up here with the same
            // localized error dialog.
            activity.showMessageDialog(LocaleStrings.localize("error"), LocaleStrings.getNetworkErrorMessage());
        }
    }
}
