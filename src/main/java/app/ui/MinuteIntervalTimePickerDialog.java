/*
 * Time picker dialog limited to minutes 00, 20 and 40. The native minute spinner holds an index
 * from 0 to 2, and every minute passing in or out is divided or multiplied by 20. Once the dialog
 * is attached to a window, it finds the platform's internal picker views by reflection and
 * relabels the spinner. The positive button then reports the chosen hour and the index times 20 to
 * the stored listener.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MinuteIntervalTimePickerDialog extends TimePickerDialog {

    public final OnTimeSetListener timeSetListener;
    public TimePicker timePicker;

    public MinuteIntervalTimePickerDialog(Context context, int theme, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24Hour) {
        // Null goes to the superclass so that only onClick reports the time. For example, minute
        // 45 becomes index 2, which is shown as 40.
        super(context, theme, null, hourOfDay, minute / 20, is24Hour);
        this.timeSetListener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            Class<?> classForId = Class.forName("com.android.internal.R$id");
            Field timePickerField = classForId.getField("timePicker");

            this.timePicker = (TimePicker) findViewById(timePickerField.getInt(null));
            Field field = classForId.getField("minute");

            NumberPicker minuteSpinner = (NumberPicker) timePicker
                    .findViewById(field.getInt(null));
            minuteSpinner.setMinValue(0);
            minuteSpinner.setMaxValue((60 / 20) - 1);
            List<String> displayedValues = new ArrayList<>();
            for (int i = 0; i < 60; i += 20) {
                displayedValues.add(String.format("%02d", i));
            }
            minuteSpinner.setDisplayedValues(displayedValues
                    .toArray(new String[0]));
        } catch (Exception e) {
            // If a lookup fails, timePicker may stay null, and the positive button then reports
            // nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_NEGATIVE:
                cancel();
                break;
            case BUTTON_POSITIVE:
                if (timeSetListener != null && this.timePicker != null) {
                    timeSetListener.onTimeSet(this.timePicker, this.timePicker.getCurrentHour(), this.timePicker.getCurrentMinute() * 20);
                }
                break;

        }
    }

    @Override
    public void updateTime(int hourOfDay, int minuteOfHour) {
        // Needs onAttachedToWindow to have set timePicker first. The minute is stored as its
        // 20-minute index.
        timePicker.setCurrentHour(hourOfDay);
        timePicker.setCurrentMinute(minuteOfHour / 20);
    }
}
