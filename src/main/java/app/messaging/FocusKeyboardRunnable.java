/*
 * Gives the answer field focus, then asks the input method to show the soft keyboard for that
 * field with flag 1, SHOW_IMPLICIT.
 */
package app.messaging;

import app.translation.StudyActivity;
import com.selrotra.emilia_alphabet.GameActivity;

public class FocusKeyboardRunnable implements Runnable {
   public final GameActivity activity;

   public FocusKeyboardRunnable(GameActivity activity) {
      this.activity = activity;
   }
   @Override
   public void run() {
      this.activity.answerInput.requestFocus();
      StudyActivity.inputMethodManager.showSoftInput(this.activity.answerInput, 1);
   }

}
