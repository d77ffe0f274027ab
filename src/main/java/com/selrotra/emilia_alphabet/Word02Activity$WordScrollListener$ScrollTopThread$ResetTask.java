/*
 * First UI-thread step of the top sequence: it puts the horizontal view at x 50 and the vertical
 * view at scrollOriginY, then jumps the vertical view to its top (33 is View.FOCUS_UP).
 */
package com.selrotra.emilia_alphabet;

public class Word02Activity$WordScrollListener$ScrollTopThread$ResetTask implements Runnable {
    public final Word02Activity$WordScrollListener$ScrollTopThread this$2;

    public Word02Activity$WordScrollListener$ScrollTopThread$ResetTask(Word02Activity$WordScrollListener$ScrollTopThread scrollTopThread) {
        this.this$2 = scrollTopThread;
    }

    @Override
    public void run() {
        this.this$2.this$1.this$0.horizontalScroll.scrollTo(50, 0);
        (this.this$2.this$1.this$0.scrollView).scrollTo(0, this.this$2.this$1.this$0.scrollOriginY);
        // 33 = View.FOCUS_UP
        (this.this$2.this$1.this$0.scrollView).fullScroll(33);
    }
}
