/*
 * UI-thread step that scales the button's box and text by 1 + factor about its captured start
 * position.
 */
package app.translation;

public class ButtonGrowStep implements Runnable {
    public final ButtonAnimationThread thread;
    public final float factor;

    @Override
    public void run() {
        // Shifting left by half the added width keeps the button centred: width 100 with factor
        // 0.2 gives x = startX - 10 and width 120.
        thread.button.setX((int) (thread.startX - (float) thread.width * factor * 0.5));
        thread.button.setWidth((int) ((float) thread.width + (float) thread.width * factor));
        thread.button.setY((int) (thread.startY - (float) thread.height * factor * 0.5));
        thread.button.setHeight((int) (thread.height + thread.height * factor));
        thread.button.setTextSize((thread.textSize + thread.textSize * factor));
    }

    public ButtonGrowStep(ButtonAnimationThread buttonAnimationThread, float f) {
        this.thread = buttonAnimationThread;
        this.factor = f;
    }
}
