/*
 * Runs on the UI thread as the first step of the bottom-scroll sequence, reaching the activity
 * through the owning thread and listener.
 */
package com.selrotra.emilia_alphabet;

public class Word02Activity$WordScrollListener$ScrollBottomThread$ResetTask implements Runnable {
    public final Word02Activity$WordScrollListener$ScrollBottomThread this$2;

    public Word02Activity$WordScrollListener$ScrollBottomThread$ResetTask(Word02Activity$WordScrollListener$ScrollBottomThread scrollBottomThread) {
        this.this$2 = scrollBottomThread;
    }

    @Override
    public void run() {
        // Puts the horizontal view at x 50 and the vertical view back at the stored scrollOriginY,
        // then jumps the vertical view to its end.
        this.this$2.this$1.this$0.horizontalScroll.scrollTo(50, 0);
        (this.this$2.this$1.this$0.scrollView).scrollTo(0, this.this$2.this$1.this$0.scrollOriginY);
        // 130 = View.FOCUS_DOWN
        (this.this$2.this$1.this$0.scrollView).fullScroll(130);
    }
}
