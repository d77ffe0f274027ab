/*
 * Background thread that pulses an ImageView: ten steps grow and then shrink its layout size about
 * its captured start position. Each step is posted to the UI thread and followed by a duration/10
 * ms sleep. A final post then restores the start geometry, and the view's tag is set to FALSE.
 */
package app.translation;

import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewResizeThread extends Thread {
    public final int width;
    public final float startX;
    public final StudyActivity activity;
    public final int duration;
    public final float scale;
    public final float startY;
    public final ImageView imageView;
    public final float height;

    public ViewResizeThread(StudyActivity studyActivity, int n, float f, ImageView imageView, float f2, int n2, float f3, float f4) {
        this.activity = studyActivity;
        this.duration = n;
        this.scale = f;
        this.imageView = imageView;
        this.startX = f2;
        this.width = n2;
        this.startY = f3;
        this.height = f4;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < 10; ++i) {
                // Integer division, so a duration of 300 gives 30 ms per step and durations under
                // 10 give no pause.
                int delay = this.duration / 10;
                // Declared inside the loop and final so that each posted Runnable keeps its own
                // step value, not the one current when it runs.
                final float step;
                if (i < 5) {
                    // Scale 0.5 gives steps 0.05, 0.10 up to 0.25 here, then 0.25 back down to
                    // 0.05 in the branch below.
                    step = this.scale / 10.0f * (float) (i + 1);
                    this.activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Moving by half the growth keeps the centre fixed: width 200 with
                            // step 0.1 gives x = startX - 10 and width 220.
                            imageView.setX((int) (startX - (width * step) * 0.5));
                            imageView.setY((int) (startY - (height * step) * 0.5));
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.width = (int) (width + (width * step));
                            layoutParams.height = (int) (height + height * step);
                            // Setting the params back requests a new layout; changing the fields
                            // alone would not resize the view.
                            imageView.setLayoutParams(layoutParams);
                        }
                    });
                    if (i == 5) {
                        Thread.sleep(delay);
                    }
                } else {
                    step = this.scale / 10.0f * (float) (10 - i);
                    this.activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            imageView.setX((int) (startX - (width * step) * 0.5));
                            imageView.setY((int) (startY - (height * step) * 0.5));
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.width = (int) (width + width * step);
                            layoutParams.height = (int) (height + height * step);
                            imageView.setLayoutParams(layoutParams);
                        }
                    });
                }
                Thread.sleep(delay);
            }

            this.activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Absolute start values undo any int truncation left by the steps.
                    imageView.setX((int) startX);
                    imageView.setY((int) startY);
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = (int) width;
                    layoutParams.height = (int) height;
                    imageView.setLayoutParams(layoutParams);
                }
            });
            imageView.setTag(Boolean.FALSE);
            Thread.currentThread().interrupt();
        } catch (InterruptedException ex) {
        }
    }

}
