/*
 * UI-thread step with the same arithmetic as ButtonGrowStep; it shrinks only because the thread
 * hands it falling factors, 0.5 down to 0.1 for scale 1.0.
 */
package app.translation;

public class ButtonShrinkStep implements Runnable {
    public final ButtonAnimationThread thread;
    public final float factor;

    @Override
    public void run() {
        // Factor 0.1 on width 100 gives x = startX - 5 and width 110.
        thread.button.setX((int) (thread.startX - (float) thread.width * factor * 0.5));
        thread.button.setWidth((int) ((float) thread.width + (float) thread.width * factor));
        thread.button.setY((int) (thread.startY - (float) thread.height * factor * 0.5));
        thread.button.setHeight((int) (thread.height + thread.height * factor));
        thread.button.setTextSize((thread.textSize + thread.textSize * factor));
    }

    public ButtonShrinkStep(ButtonAnimationThread buttonAnimationThread, float f) {
        this.thread = buttonAnimationThread;
        this.factor = f;
    }
}
