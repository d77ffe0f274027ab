/*
 * Scrolls the list so the given line sits three card heights below the top.
 */
package app.messaging;

import app.translation.ScreenHelper;
import com.selrotra.emilia_alphabet.LaunchActivity;

public class ScrollToLineRunnable implements Runnable {
   public final LaunchActivity activity;
   public final int lineIndex;

   public ScrollToLineRunnable(LaunchActivity activity, int lineIndex) {
      this.activity = activity;
      this.lineIndex = lineIndex;
   }

   @Override
   public void run() {
      activity.listScroll.scrollTo(0, ScreenHelper.getCardHeight() * (this.lineIndex - 3));
   }
}
