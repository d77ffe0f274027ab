/*
 * Shows the current GameActivity's warningMark at (x, y) on the UI thread, waits 700 ms off the UI
 * thread, then hides the mark again on the UI thread. Nothing happens if the current study
 * activity is not a GameActivity.
 */
package com.selrotra.emilia_alphabet;

import android.view.View;

import app.translation.StudyActivity;

/**
 * Shows the warning mark where a decoy card was touched, for a moment.
 */
public class WrongTouchThread extends Thread {
    public final GameActivity.BoardTouchListener listener;
    public final float x, y;

    public WrongTouchThread(GameActivity.BoardTouchListener listener, float x, float y) {
        this.listener = listener;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        // Any other current activity, or none, ends the thread before any view is touched.
        if (!(StudyActivity.currentActivity instanceof GameActivity)) {
            return;
        }
        GameActivity activity = (GameActivity) StudyActivity.currentActivity;
        activity.runOnUiThread(() -> {
            activity.warningMark.setX(x);
            activity.warningMark.setY(y);
            activity.warningMark.setVisibility(View.VISIBLE);
            activity.warningMark.bringToFront();
        });
        try {
            // The sleep runs on this worker thread, not inside the posted blocks, so the UI thread
            // stays free for the whole 700 ms.
            Thread.sleep(700);
        } catch (InterruptedException e) {
            return;
        }
        activity.runOnUiThread(() -> activity.warningMark.setVisibility(View.GONE));
    }
}
