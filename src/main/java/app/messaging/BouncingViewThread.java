/*
 * Moves one card view every 25 ms on a worker thread and stops when the activity's gameRunning or
 * roundInProgress flag goes false. Velocity lives in the activity's shared cardVelocityX and
 * cardVelocityY arrays at this thread's index, so a bounce flips the value there. Position is read
 * on this thread but written on the UI thread.
 */
package app.messaging;

import android.view.View;

import com.selrotra.emilia_alphabet.GameActivity;

public class BouncingViewThread extends Thread {
    public final GameActivity activity;
    public final View view;
    public final float maxX;
    public final int index;
    public final float maxY;

    public BouncingViewThread(GameActivity activity, View view, float maxX, int index, float maxY) {
        this.activity = activity;
        this.view = view;
        this.maxX = maxX;
        this.index = index;
        this.maxY = maxY;
    }

    @Override
    public void run() {
        try {
            while(activity.gameRunning && activity.roundInProgress) {
                float oldX = view.getX();
                float oldY = view.getY();
                // A component flips only while it still points outward, so a card past an edge
                // turns once and then drifts back. For example, x=510, maxX=500 and vx=4 give
                // vx=-4 and a next x of 506; that x is still past the edge but no longer flips.
                if (oldX > this.maxX && activity.cardVelocityX[this.index] > 0.0F) {
                    activity.cardVelocityX[this.index] *= -1.0F;
                } else if (oldX < 0.0F && activity.cardVelocityX[this.index] < 0.0F) {
                    activity.cardVelocityX[this.index] *= -1.0F;
                }

                if (oldY > this.maxY && activity.cardVelocityY[this.index] > 0.0F) {
                    activity.cardVelocityY[this.index] *= -1.0F;
                } else if (oldY < activity.boardY && activity.cardVelocityY[this.index] < 0.0F) {
                    activity.cardVelocityY[this.index] *= -1.0F;
                }

                final float newX = oldX + activity.cardVelocityX[this.index];
                final float newY = oldY + activity.cardVelocityY[this.index];
                // View setters must run on the UI thread, so the new position is posted there.
                // newX and newY are final so the Runnable can capture them.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.setX(newX);
                        view.setY(newY);
                    }
                });
                sleep(25);
            }

            interrupt();
        } catch (Exception e) {
        }

    }
}
