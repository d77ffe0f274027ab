/*
 * Sets VOICE_DATA_CHECK to true and then calls onVoiceDataChecked on the activity, so the flag is
 * written before that callback runs.
 */
package app.messaging;

import android.content.DialogInterface;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_alphabet.LaunchActivity;

public class VoiceDataConfirmListener implements DialogInterface.OnClickListener {
   public final LaunchActivity activity;

   public VoiceDataConfirmListener(LaunchActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      PreferenceApplication.writeBoolean("VOICE_DATA_CHECK", true);
      activity.onVoiceDataChecked();
   }
}
