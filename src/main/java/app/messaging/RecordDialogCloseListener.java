/*
 * Dialog button handler that ignores which button was pressed and has the record screen reload
 * through refreshRecords.
 */
package app.messaging;

import android.content.DialogInterface;

import com.selrotra.emilia_alphabet.GameRecordActivity;

public class RecordDialogCloseListener implements DialogInterface.OnClickListener {
    public final GameRecordActivity activity;

    public RecordDialogCloseListener(GameRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.refreshRecords();
    }
}
