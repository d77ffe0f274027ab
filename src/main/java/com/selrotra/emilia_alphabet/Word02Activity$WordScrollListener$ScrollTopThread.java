/*
 * Background thread that positions the scroll view at the top for the word at position. It posts
 * reset, down, up and show tasks to the UI thread in that order, with 10 ms pauses between them.
 * It then waits 400 ms before setting the activity's scrollReady flag.
 */
package com.selrotra.emilia_alphabet;

import app.translation.ScreenHelper;

public class Word02Activity$WordScrollListener$ScrollTopThread extends Thread {
    public final Word02Activity.WordScrollListener this$1;
    public final int position;
    /**
     * When true, the final task speaks the word through text-to-speech as well as showing it.
     */
    public final boolean speak;

    public Word02Activity$WordScrollListener$ScrollTopThread(Word02Activity.WordScrollListener wordScrollListener, int position, boolean speak) {
        this.this$1 = wordScrollListener;
        this.position = position;
        this.speak = speak;
    }

    @Override
    public void run() {
        // Nudges the scroll view between both ends before showing the word at the top
        try {
            this.this$1.this$0.runOnUiThread(new Word02Activity$WordScrollListener$ScrollTopThread$ResetTask(this));
            Thread.sleep(10L);
            this.this$1.this$0.runOnUiThread(new Word02Activity$WordScrollListener$ScrollTopThread$ScrollDownTask(this));
            Thread.sleep(10L);
            this.this$1.this$0.runOnUiThread(new Word02Activity$WordScrollListener$ScrollTopThread$ScrollUpTask(this));
            Thread.sleep(10L);
            this.this$1.this$0.runOnUiThread(new Word02Activity$WordScrollListener$ScrollTopThread$ShowWordTask(this));
            Thread.sleep(400L);
            // Skipped if the thread is interrupted during any sleep, since the catch block sets
            // nothing.
            this.this$1.this$0.scrollReady = true;
        }
        catch(InterruptedException ie) {
            if(ScreenHelper.darkMode) {
            }
        }
    }
}
