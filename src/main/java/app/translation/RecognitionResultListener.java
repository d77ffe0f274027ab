/*
 * Handles a finished handwriting recognition by checking the candidates against
 * StudyActivity.recognizedSyllable, then reporting the outcome to the game or by sound and toast,
 * and calling toggleHandwriting(false) on every path.
 */
package app.translation;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.digitalink.RecognitionCandidate;
import com.selrotra.emilia_german.R;

import java.util.List;
import java.util.Objects;

import app.billing.AppUtil;
import recognition.RecognitionOutput;

public final class RecognitionResultListener implements OnSuccessListener<Object> {
    public final StudyActivity target;

    public RecognitionResultListener(StudyActivity studyActivity) {
        this.target = studyActivity;
    }

    @Override
    public final void onSuccess(Object object) {
        StudyActivity studyActivity = this.target;
        RecognitionOutput recognitionOutput = (RecognitionOutput) object;
        Objects.requireNonNull(studyActivity);
        List candidates = recognitionOutput.candidates;
        String string = "";
        int n = 0;
        boolean isRight = false;
        // Stops at the first case-insensitive match; earlier non-matching candidates are joined
        // with ", ". Target Maus with candidates Haus, Laus, Maus gives isRight true and the
        // string "Haus, Laus".
        while (n < candidates.size()) {
            String word = ((RecognitionCandidate) candidates.get(n)).a;
            if (word.equalsIgnoreCase(StudyActivity.recognizedSyllable)) {
                isRight = true;
                break;
            }
            string = n == 0 ? word : string + ", " + word;
            ++n;
        }
        if (StudyActivity.isGameView()) {
            // In the game view the result goes to onSpeechUpdate with 0, and no sound or toast is
            // shown.
            studyActivity.onSpeechUpdate(isRight, 0);
        } else if (isRight) {
            StudyActivity.playSound(R.raw.dingdong);
            AppUtil.showToast(LocaleStrings.localize("Correct") + "\n" + StudyActivity.recognizedSyllable, 1);
            studyActivity.toggleHandwriting(false);
            return;
        } else {
            // With no match the toast lists every candidate, or is empty when there were none.
            AppUtil.showToast(string, 1);
        }
        studyActivity.toggleHandwriting(false);
    }
}
