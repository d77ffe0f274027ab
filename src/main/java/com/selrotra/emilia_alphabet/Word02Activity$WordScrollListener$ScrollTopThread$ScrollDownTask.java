/*
 * Second UI-thread step of the top sequence: it sends the activity's vertical scroll view to its
 * end, so the upward step that follows crosses the whole content.
 */
package com.selrotra.emilia_alphabet;

public class Word02Activity$WordScrollListener$ScrollTopThread$ScrollDownTask implements Runnable {
    public final Word02Activity$WordScrollListener$ScrollTopThread this$2;

    public Word02Activity$WordScrollListener$ScrollTopThread$ScrollDownTask(Word02Activity$WordScrollListener$ScrollTopThread scrollTopThread) {
        this.this$2 = scrollTopThread;
    }

    @Override
    public void run() {
        // 130 = View.FOCUS_DOWN
        (this.this$2.this$1.this$0.scrollView).fullScroll(130);
    }
}
