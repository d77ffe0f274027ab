/*
 * Handles the daily-reminder switch. Turning it on opens a 24-hour time picker preset to the saved
 * reminder time. Turning it off clears the stored flag, cancels the alarm and resets the status
 * text. Choosing a time stores the flag and time, schedules the alarm and shows the time.
 * Cancelling the picker sets the switch back to off.
 */
package app.messaging;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import app.billing.AppUtil;
import app.translation.LocaleStrings;
import app.translation.StudyActivity;
import app.ui.NotificationScheduler;
import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_alphabet.LaunchActivity;
import com.selrotra.emilia_german.R;

public class DailyReminderToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final LaunchActivity activity;

    public DailyReminderToggleListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton box, boolean isChecked) {
        // The branch follows the switch's current state read from the activity, not the isChecked
        // argument.
        if (activity.dailyNotifSwitch.isChecked()) {
            // With no saved time, the default comes from AppUtil.formatCurrentDate(3).
            // parseTimeDigits must return at least the hour and then the minute.
            String savedTime = PreferenceApplication.readStringOr("APP_NOTIF_DAILY_TIME_STRING",
                    AppUtil.formatCurrentDate(3));
            int[] timeParts = AppUtil.parseTimeDigits(savedTime);
            int initialHour = timeParts[0];
            int initialMinute = timeParts[1];
            TimePickerDialog picker = new TimePickerDialog(StudyActivity.currentActivity, R.style.TmDialog,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hour, int minute) {
                            PreferenceApplication.writeBoolean("APP_NOTIF_DAILY_BOOL", true);
                            // The time is stored as four digits, hour then minute, each
                            // left-padded with 0 to width 2 by padLeft; 7:05 becomes 0705, the
                            // form read back when the picker opens.
                            PreferenceApplication.writeString("APP_NOTIF_DAILY_TIME_STRING",
                                    AppUtil.padLeft("" + hour, "0", 2)
                                            + AppUtil.padLeft("" + minute, "0", 2));
                            // Request code 2000 is the same one cancelAlarm uses below, so both
                            // must stay equal for cancelling to reach this alarm.
                            NotificationScheduler.scheduleAlarm(StudyActivity.currentActivity, 2000);
                            activity.statusView.setText(LocaleStrings.localize("Everyday")
                                    + " " + AppUtil.padLeft("" + hour, "0", 2)
                                    + AppUtil.padLeft("" + minute, "0", 2));
                        }
                    }, initialHour, initialMinute, true);
            picker.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            picker.setTitle("set time");
            picker.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Leaving the picker without a time sets no reminder, so the switch and label
                    // go back to their off state.
                    activity.dailyNotifSwitch.setChecked(false);
                    activity.statusView.setText(LocaleStrings.localize("Set time to learn"));
                }
            });
            picker.show();
        } else {
            activity.statusView.setText(LocaleStrings.localize("Set time to learn"));
            PreferenceApplication.writeBoolean("APP_NOTIF_DAILY_BOOL", false);
            NotificationScheduler.cancelAlarm(StudyActivity.currentActivity, 2000);
        }
    }
}
