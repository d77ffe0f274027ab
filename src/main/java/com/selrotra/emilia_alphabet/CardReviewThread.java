package com.selrotra.emilia_alphabet;

import android.speech.tts.TextToSpeech;
import android.widget.RelativeLayout;

import app.billing.AppUtil;
import app.translation.ScreenHelper;
import app.translation.StudyActivity;

/**
 * Shows and speaks the answer of the review slot that was tapped: a slot of the correct answers
 * or of the picked ones.
 */
public class CardReviewThread extends Thread {
    public final GameActivity.CardClickListener listener;
    public final RelativeLayout card;

    public CardReviewThread(GameActivity.CardClickListener listener, RelativeLayout card) {
        this.listener = listener;
        this.card = card;
    }

    @Override
    public void run() {
        // The slot carries its answer as its tag (set in onSpeechUpdate); the answer arrays are
        // cleared at every deal, so they only hold the last round.
        Object answer = card.getTag();
        if (answer == null || !(StudyActivity.currentActivity instanceof GameActivity)) {
            return;
        }
        GameActivity activity = (GameActivity) StudyActivity.currentActivity;
        String word = answer.toString();
        activity.runOnUiThread(() -> {
            if (activity.reviewTextView != null) {
                activity.reviewTextView.setText(word);
            }
            if (ScreenHelper.textToSpeech != null) {
                ScreenHelper.textToSpeech.speak(AppUtil.lookupTranslation(word), TextToSpeech.QUEUE_FLUSH, StudyActivity.ttsParams, "review");
            }
        });
    }
}
