/*
 * Passes the new checked state of the toggle it is attached to straight to
 * LaunchActivity.updateVersionInfo, keeping no state of its own.
 */
package app.messaging;

import android.widget.CompoundButton;

import com.selrotra.emilia_alphabet.LaunchActivity;

public class LaunchToggleListener implements CompoundButton.OnCheckedChangeListener  {
    public final LaunchActivity activity;

    public LaunchToggleListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        LaunchActivity launchActivity = this.activity;
        launchActivity.updateVersionInfo(isChecked);
    }
}
