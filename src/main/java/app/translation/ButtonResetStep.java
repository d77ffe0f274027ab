/*
 * UI-thread step that restores the button's captured start position, size and text size, undoing
 * the last pulse step and its int truncation.
 */
package app.translation;

public class ButtonResetStep implements Runnable {
    public final ButtonAnimationThread thread;

    @Override
    public void run() {
        thread.button.setX((int) thread.startX);
        thread.button.setWidth((int) thread.width);
        thread.button.setY((int) thread.startY);
        thread.button.setHeight((int) thread.height);
        thread.button.setTextSize(thread.textSize);
    }

    public ButtonResetStep(ButtonAnimationThread buttonAnimationThread) {
        this.thread = buttonAnimationThread;
    }
}
