/*
 * Shows a borderless, undimmed loading dialog with an optional message, built as a separate inner
 * Dialog instead of through ProgressDialog's own window. show(String) creates that inner dialog on
 * each call and stores it in dialog. dismiss, a tap on the spinner and a touch reaching this
 * object all close that same inner dialog.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrotra.emilia_german.R;

import app.translation.ScreenHelper;

public class CustomProgressDialog extends ProgressDialog {
    public Dialog dialog;
    public Context context;
    public CustomProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void show(String content) {
        try {
            dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_cust_pro);
            ProgressBar pb = (ProgressBar) dialog.findViewById(R.id.myprogress);
            TextView tv = (TextView) dialog.findViewById(R.id.text);
            // A null message hides the text view entirely. Any non-null string, even an empty one,
            // is shown with the shared large size, typeface and dark colour.
            if (content == null) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(content);
                tv.setTextSize(ScreenHelper.getLargeIconSize());
                tv.setTypeface(ScreenHelper.defaultTypeface2);
                tv.setTextColor(ScreenHelper.colorDarkText);
            }
            pb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });
            pb.setEnabled(true);
            dialog.setCancelable(true);
            // Zero dim and a transparent background leave only the layout's own spinner and text
            // visible over the screen.
            dialog.getWindow().setDimAmount(0.0f);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
        }

    }

    @Override
    public void dismiss() {
        try {
            // This check comes first, so calling dismiss before show, or twice, does nothing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return true;
    }
}
