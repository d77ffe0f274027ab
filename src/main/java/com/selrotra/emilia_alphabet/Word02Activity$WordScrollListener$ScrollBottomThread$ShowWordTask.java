/*
 * Final UI-thread step of the bottom sequence: it makes the content visible, resets both scroll
 * offsets, fills the answer and translation views from the wordList entry at the thread's
 * position, and may speak the word.
 */
package com.selrotra.emilia_alphabet;

import app.translation.ScreenHelper;
import app.translation.StudyActivity;
import app.translation.WordItem;

public class Word02Activity$WordScrollListener$ScrollBottomThread$ShowWordTask implements Runnable {
    public final Word02Activity$WordScrollListener$ScrollBottomThread this$2;

    public Word02Activity$WordScrollListener$ScrollBottomThread$ShowWordTask(Word02Activity$WordScrollListener$ScrollBottomThread scrollBottomThread) {
        this.this$2 = scrollBottomThread;
    }

    @Override
    public void run() {
        this.this$2.this$1.this$0.contentLayout.setVisibility(0);
        this.this$2.this$1.this$0.horizontalScroll.scrollTo(50, 0);
        (this.this$2.this$1.this$0.scrollView).scrollTo(0, this.this$2.this$1.this$0.scrollOriginY);
        WordItem wordItem = this.this$2.this$1.this$0.wordList.get(this.this$2.position);
        // The answer view shows the word upper-cased, while the shared
        // StudyActivity.recognizedSyllable receives the word in its original casing.
        this.this$2.this$1.this$0.answerView.setText(wordItem.word.toUpperCase());
        StudyActivity.recognizedSyllable = wordItem.word;
        this.this$2.this$1.this$0.answerView.setHeight(this.this$2.this$1.this$0.answerHeight);
        this.this$2.this$1.this$0.translationView.setText(wordItem.meaning);
        this.this$2.this$1.this$0.translationView.setHeight(ScreenHelper.getRowHeight());
        // Speech happens only when the thread was built with speak set; queue mode 0
        // (TextToSpeech.QUEUE_FLUSH) drops any utterance still pending.
        if(this.this$2.speak) {
            ScreenHelper.textToSpeech.speak(wordItem.word, 0, StudyActivity.ttsParams, "com.example.speech");
        }
    }
}
