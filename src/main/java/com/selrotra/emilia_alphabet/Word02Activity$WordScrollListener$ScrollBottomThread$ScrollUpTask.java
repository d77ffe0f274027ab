/*
 * Second UI-thread step of the bottom sequence: it sends the activity's vertical scroll view to
 * its top, so the downward step that follows moves across the whole content.
 */
package com.selrotra.emilia_alphabet;

public class Word02Activity$WordScrollListener$ScrollBottomThread$ScrollUpTask implements Runnable {
    public final Word02Activity$WordScrollListener$ScrollBottomThread this$2;

    public Word02Activity$WordScrollListener$ScrollBottomThread$ScrollUpTask(Word02Activity$WordScrollListener$ScrollBottomThread scrollBottomThread) {
        this.this$2 = scrollBottomThread;
    }

    @Override
    public void run() {
        // 33 = View.FOCUS_UP
        (this.this$2.this$1.this$0.scrollView).fullScroll(33);
    }
}
