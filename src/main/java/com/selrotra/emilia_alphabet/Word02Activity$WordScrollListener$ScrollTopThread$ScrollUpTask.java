/*
 * Third UI-thread step of the top sequence: it jumps the activity's vertical scroll view to its
 * start (33 is View.FOCUS_UP) just before the word is shown.
 */
package com.selrotra.emilia_alphabet;

public class Word02Activity$WordScrollListener$ScrollTopThread$ScrollUpTask implements Runnable {
    public final Word02Activity$WordScrollListener$ScrollTopThread this$2;

    public Word02Activity$WordScrollListener$ScrollTopThread$ScrollUpTask(Word02Activity$WordScrollListener$ScrollTopThread scrollTopThread) {
        this.this$2 = scrollTopThread;
    }

    @Override
    public void run() {
        (this.this$2.this$1.this$0.scrollView).fullScroll(33);
    }
}
