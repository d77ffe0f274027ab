package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.d_2;

import com.selrotra.emilia_german.R;

public class StyledAlertDialog extends d_2 {

    public d_2 dialog;

    public StyledAlertDialog(Context context) {
        super(context, 0);
        // The visible dialog is this inner one built with the tmAlertBuild style. Button setup and
        // dismiss are forwarded to it.
        dialog = new d_2.a_2(context, R.style.tmAlertBuild)
                .a();
    }

    @Override
    public void l(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.l(whichButton, text, listener);
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
