/*
 * Treats a newline typed into the nickname field as Enter: it removes the trailing newline, drops
 * focus and hides the keyboard.
 */
package app.messaging;

import android.text.Editable;
import android.text.TextWatcher;

import app.translation.StudyActivity;
import com.selrotra.emilia_alphabet.LaunchActivity;

public class EnterKeyTextWatcher implements TextWatcher {
    public final LaunchActivity activity;

    public EnterKeyTextWatcher(LaunchActivity activity) {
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
        if (inputText.length() > 0) {
            // Only the last character is checked, so a text ending in a newline loses just that
            // character. setText calls this method again, but the new text no longer ends in a
            // newline, so it stops there.
            String endChar = inputText.subSequence(inputText.length() - 1, inputText.length()).toString();
            if (endChar.equalsIgnoreCase("\n")) {
                activity.nicknameEdit.setText(inputText.subSequence(0, inputText.length() - 1));
                activity.nicknameEdit.clearFocus();
                StudyActivity.hideKeyboard(activity.rootLayout5);
            }
        }

    }
}
