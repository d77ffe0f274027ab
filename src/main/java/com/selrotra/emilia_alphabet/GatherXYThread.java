package com.selrotra.emilia_alphabet;

import java.util.ArrayList;

/**
 * Keeps the positions of the counted taps on the board, one {x, y} pair each.
 */
public class GatherXYThread extends Thread {
    public static final ArrayList<float[]> taps = new ArrayList<>();
    public final GameActivity.BoardTouchListener listener;
    public final float x, y;

    public GatherXYThread(GameActivity.BoardTouchListener listener, float x, float y) {
        this.listener = listener;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        synchronized (taps) {
            taps.add(new float[]{x, y});
        }
    }
}
