/*
 * Saves the nickname typed on the record screen under APP_USER_NAME_STRING, confirms with a toast
 * and then refreshes the records.
 */
package app.messaging;

import android.content.DialogInterface;

import app.billing.AppUtil;
import app.translation.LocaleStrings;
import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_alphabet.GameRecordActivity;

public class UserNameSaveListener implements DialogInterface.OnClickListener {
    public final GameRecordActivity activity;

    public UserNameSaveListener(GameRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String userName = activity.nicknameEdit.getText().toString().trim();
        // trim only clears the ends, so inner newlines are removed here as well; a name with a
        // newline in the middle is joined into one line.
        userName = userName.replaceAll("\n", "");
        PreferenceApplication.writeString("APP_USER_NAME_STRING", userName);
        AppUtil.showToast(LocaleStrings.localize("Updated"), 1);
        activity.refreshRecords();
    }
}
