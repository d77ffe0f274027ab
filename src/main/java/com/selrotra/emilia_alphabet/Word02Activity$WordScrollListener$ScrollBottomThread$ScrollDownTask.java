/*
 * Third UI-thread step of the bottom sequence: it jumps the activity's vertical scroll view to its
 * end (130 is View.FOCUS_DOWN) after the upward step has been posted.
 */
package com.selrotra.emilia_alphabet;

public class Word02Activity$WordScrollListener$ScrollBottomThread$ScrollDownTask implements Runnable {
    public final Word02Activity$WordScrollListener$ScrollBottomThread this$2;

    public Word02Activity$WordScrollListener$ScrollBottomThread$ScrollDownTask(Word02Activity$WordScrollListener$ScrollBottomThread scrollBottomThread) {
        this.this$2 = scrollBottomThread;
    }

    @Override
    public void run() {
        (this.this$2.this$1.this$0.scrollView).fullScroll(130);
    }
}
