package app.messaging;

import android.content.DialogInterface;

import com.selrotra.emilia_alphabet.MessageToDevActivity;

/**
 * Button handler that only lets the dialog close. The activity argument is not kept.
 */
public class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener(MessageToDevActivity activity) {
        // No functionality needed
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Intentionally left blank — no action needed
    }
}
