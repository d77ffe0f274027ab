/*
 * Background thread that tilts a view and brings it back with ten rotations posted to the UI
 * thread, duration/10 ms apart, and no separate reset step.
 */
package app.translation;

import android.view.View;

public class ViewRotateThread extends Thread {
    public final StudyActivity activity;
    public final int duration;
    public final float angle;
    public final View view;

    public ViewRotateThread(StudyActivity studyActivity, int n, float f, View view) {
        this.activity = studyActivity;
        this.duration = n;
        this.angle = f;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < 10; ++i) {
                int delay = this.duration / 10;
                final float step;
                if (i < 5) {
                    // An angle of 30 gives 3, 6, 9, 12 and 15 degrees for steps 0 to 4.
                    step = this.angle / 10.0f * (float) (i + 1);
                    this.activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            ViewRotateThread.this.view.setRotation(step);
                        }
                    });
                } else {
                    // 9 - i makes steps 5 to 9 give 12, 9, 6, 3 and 0 for an angle of 30, so the
                    // last step leaves the view at rotation 0.
                    step = this.angle / 10.0f * (float) (9 - i);
                    this.activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            ViewRotateThread.this.view.setRotation(step);
                        }
                    });
                }
                Thread.sleep(delay);
            }

            Thread.currentThread().interrupt();
        } catch (InterruptedException ex) {
        }
    }

}
