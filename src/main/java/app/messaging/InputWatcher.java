/*
 * Only onTextChanged acts; the other two callbacks do nothing. It reaches the activity's inputText
 * field directly and uses StudyActivity's static hideKeyboard.
 */
package app.messaging;

import android.text.Editable;
import android.text.TextWatcher;

import app.translation.StudyActivity;
import com.selrotra.emilia_alphabet.TranslateActivity;

/**
 * Treats a typed newline in the translation input as done: it is removed and the keyboard hides.
 */
public class InputWatcher implements TextWatcher {
    public final TranslateActivity activity;

    public InputWatcher(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence inputText, int start, int before, int count) {
        // Only a newline in the last position counts, e.g. "hi\n" becomes "hi", while a newline in
        // the middle is left. Empty text is skipped by the length check.
        if (inputText.length() > 0 && inputText.charAt(inputText.length() - 1) == '\n') {
            // If this watcher is attached to that field, setText fires it again; the new text no
            // longer ends in a newline, so the change does not repeat.
            activity.inputText.setText(inputText.subSequence(0, inputText.length() - 1));
            activity.inputText.clearFocus();
            StudyActivity.hideKeyboard(activity.inputText);
        }
    }
}
