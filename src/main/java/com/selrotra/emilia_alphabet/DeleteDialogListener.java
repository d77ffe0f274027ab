/*
 * Handles the Delete button of a message's detail dialog. When the device token matches the
 * message's token, it opens a second dialog whose CONFIRM button hands this listener to
 * DeleteConfirmListener. Otherwise it shows an error through the owning activity. The click
 * listener and payload are package-visible so the confirming step can reach the activity and the
 * message data.
 */
package com.selrotra.emilia_alphabet;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.translation.LocaleStrings;
import app.translation.StudyActivity;

import org.json.JSONObject;

public class DeleteDialogListener implements DialogInterface.OnClickListener {
    final MessageToDevActivity.MessageClickListener clickListener;
    final JSONObject payload;
    private final String deviceId;
    private final String messageDeviceToken;

    DeleteDialogListener(MessageToDevActivity.MessageClickListener clickListener, String deviceId, String messageDeviceToken, JSONObject payload) {
        this.clickListener = clickListener;
        this.deviceId = deviceId;
        this.messageDeviceToken = messageDeviceToken;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This is the same ownership test MessageClickListener applies before adding the Delete
        // button: a token of at least five characters that equals the message's token. For
        // example, a four-character token never qualifies.
        if (deviceId.length() >= 5 && messageDeviceToken.equals(deviceId)) {
            AlertDialog deleteDialog = (new AlertDialog.Builder(StudyActivity.currentActivity)).create();
            deleteDialog.setTitle(LocaleStrings.localize("Delete"));
            deleteDialog.setCancelable(true);
            deleteDialog.setMessage(LocaleStrings.localize("Do you want to delete the message?"));
            deleteDialog.setButton(AlertDialog.BUTTON_NEUTRAL, LocaleStrings.localize("CANCEL"), (dialogInterface, whichButton) -> {});
            deleteDialog.setButton(AlertDialog.BUTTON_POSITIVE, LocaleStrings.localize("CONFIRM"), new DeleteConfirmListener(this));
            deleteDialog.show();
        } else {
            clickListener.activity.showMessageDialog(LocaleStrings.localize("Error"), LocaleStrings.localize("Only the message creator can delete it."));
        }

    }
}
