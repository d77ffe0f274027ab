package app.translation;

import android.os.Handler;
import android.os.Looper;

/**
 * Waits 130 ms, then on the main thread enables the popup layer, panel and every listed button. It
 * empties popupButtons so the next layout starts from an empty list.
 */
public class DelayedEnableThread extends Thread {
    @Override
    public void run() {
        try {
            Thread.sleep(130L);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (AppSettings.popupLayer != null) {
                        AppSettings.popupLayer.setEnabled(true);
                    }
                    if (AppSettings.popupLayer != null) {
                        AppSettings.popupPanel.setEnabled(true);
                    }
                    for (int i = 0; i < AppSettings.popupButtons.size(); i++) {
                        AppSettings.popupButtons.get(i).setEnabled(true);
                    }
                    AppSettings.popupButtons.clear();
                }
            });
        } catch (InterruptedException e) {
            // If the sleep is interrupted, nothing is posted and the popup stays disabled.
            boolean darkMode = AppSettings.darkMode;
        }
    }
}
