/*
 * Alert dialog whose show, dismiss and setButton calls are forwarded to an inner AlertDialog built
 * with the tmAlertBuild style, so the inner dialog is the one that appears. Other methods act on
 * the outer dialog, which is never shown.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.selrotra.emilia_german.R;

public class StyledAlertDialog extends AlertDialog {

    public AlertDialog dialog;

    public StyledAlertDialog(Context context) {
        super(context, 0);
        dialog = new AlertDialog.Builder(context, R.style.tmAlertBuild)
                .create();
    }

    @Override
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton(whichButton, text, listener);
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
