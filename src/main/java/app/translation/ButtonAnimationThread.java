/*
 * Background thread that pulses a button: it posts ten resize steps to the UI thread, pausing
 * duration/10 ms after each, then posts a reset to the captured start geometry and clears the
 * button's tag.
 */
package app.translation;

import android.widget.Button;

public class ButtonAnimationThread extends Thread {
    public final Button button;
    public final int duration;
    public final StudyActivity activity;
    public final int width;
    public final float textSize;
    public final float scale;
    public final float height;
    public final float startY;
    public final float startX;

    public ButtonAnimationThread(StudyActivity studyActivity, int n, float f, Button button, float f2, int n2, float f3, float f4, float f5) {
        this.activity = studyActivity;
        this.duration = n;
        this.scale = f;
        this.button = button;
        this.startX = f2;
        this.width = n2;
        this.startY = f3;
        this.height = f4;
        this.textSize = f5;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < 10; ++i) {
                // Integer division: a duration of 250 gives 25 ms per step, and any duration below
                // 10 gives 0.
                int delay = this.duration / 10;
                float factor;
                // With scale 1.0, steps 0 to 4 use factors 0.1 to 0.5, and steps 5 to 9 fall back
                // from 0.5 to 0.1.
                if (i < 5) {
                    factor = this.scale / 10.0f * (float) (i + 1);
                    this.activity.runOnUiThread(new ButtonGrowStep(this, factor));
                    if (i == 5) {
                        Thread.sleep(delay);
                    }
                } else {
                    factor = this.scale / 10.0f * (float) (10 - i);
                    this.activity.runOnUiThread(new ButtonShrinkStep(this, factor));
                }
                Thread.sleep(delay);
            }
            this.activity.runOnUiThread(new ButtonResetStep(this));
            // The tag is set to FALSE right after posting, before the reset has necessarily run on
            // the UI thread.
            this.button.setTag(Boolean.FALSE);
            Thread.currentThread().interrupt();
        } catch (InterruptedException ex) {
        }
    }

}
