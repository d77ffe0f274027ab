/*
 * Records that the voice data notice was acknowledged by setting VOICE_DATA_CHECK to true; the
 * activity passed in is not kept.
 */
package app.messaging;

import android.content.DialogInterface;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_alphabet.LaunchActivity;

public class VoiceDataAckListener implements DialogInterface.OnClickListener {
    public VoiceDataAckListener(LaunchActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferenceApplication.writeBoolean("VOICE_DATA_CHECK", true);
    }
}
