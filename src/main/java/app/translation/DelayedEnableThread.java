/*
 * Waits 130 ms off the main thread, then on the main thread enables the popup layer, the panel and
 * every button gathered in ScreenHelper.popupButtons. It empties that list afterwards, so later
 * layouts start from no pending buttons.
 */
package app.translation;

import android.os.Handler;
import android.os.Looper;

public class DelayedEnableThread extends Thread {
    @Override
    public void run() {
        try {
            Thread.sleep(130L);
            // View changes must run on the main thread, hence the post through the main Looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (ScreenHelper.popupLayer != null) {
                        ScreenHelper.popupLayer.setEnabled(true);
                    }
                    if (ScreenHelper.popupLayer != null) {
                        ScreenHelper.popupPanel.setEnabled(true);
                    }
                    for (int i = 0; i < ScreenHelper.popupButtons.size(); i++) {
                        ScreenHelper.popupButtons.get(i).setEnabled(true);
                    }
                    ScreenHelper.popupButtons.clear();
                }
            });
        } catch (InterruptedException e) {
        }
    }
}
