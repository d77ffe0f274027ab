/*
 * Tests for the reminder settings screen and its alarms, read through Robolectric's shadow alarm
 * and notification managers. Turning the daily switch on opens a time picker; its positive button
 * stores the time as "HHMM" and schedules an alarm with request code 2000, and turning the switch
 * off cancels it. Firing that alarm posts notification 2000, whose tap intent opens LaunchActivity
 * with a word, and then arms the same time on the next day. The interval picker offers 00, 20 and
 * 40 minutes, refuses zero by reopening, and schedules 2001 on a valid choice; a non-premium user
 * can't turn the interval switch on.
 */
package com.selrotra.emilia_alphabet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.NumberPicker;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import app.ui.MinuteIntervalTimePickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The reminders screen's switches and the alarm receiver. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Rule public final AppThreadsRule appThreads = new AppThreadsRule();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of the application's alarm manager, from which every test reads the scheduled
     * alarms.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    /** Turns the daily switch on and picks the time in its dialog. */
    private SetViewActivity dailyOn(int hour, int minute) {
        SetViewActivity screen = Robolectric.buildActivity(SetViewActivity.class).setup().get();
        // Clicking the switch opens a TimePickerDialog, fetched as the latest dialog.
        screen.dailySwitch.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's handler finish saving and scheduling before the screen
        // is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The next time the clock shows hour:minute after the given moment (seconds cleared). */
    private static long next(Calendar from, int hour, int minute) {
        // Works on a clone so the caller's Calendar is left unchanged.
        Calendar at = (Calendar) from.clone();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        // From 09:15, asking for 8:30 gives 08:30 today, which is not after from, so the result is
        // 08:30 tomorrow; from 07:00 it stays today. A time equal to from also moves a day ahead.
        if (!at.after(from)) {
            at.add(Calendar.DAY_OF_MONTH, 1);
        }
        return at.getTimeInMillis();
    }

    @Test
    public void theDailySwitchSchedulesAlarm2000AtTheChosenTime() {
        // Taken before the switch so that next() reproduces the screen's choice; the check below
        // allows 1 second of drift.
        Calendar now = Calendar.getInstance();
        SetViewActivity screen = dailyOn(8, 30);
        assertEquals("0830", PreferenceApplication.readString("APP_NOTIF_DAILY_TIME_STRING"));
        assertTrue(screen.dailySwitch.isChecked());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Both the PendingIntent's request code and the intent's "code" extra carry 2000.
        assertEquals(2000, shadowOf(alarm.operation).getRequestCode());
        assertEquals(2000, shadowOf(alarm.operation).getSavedIntent().getIntExtra("code", 0));
        assertTrue(Math.abs(alarm.triggerAtTime - next(now, 8, 30)) < 1000);

        // Off cancels it.
        screen.dailySwitch.performClick();
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void theAlarmPostsAWordAndArmsTheNextDay() {
        Calendar now = Calendar.getInstance();
        // Choosing the current hour and minute, with seconds cleared, gives a time that is not
        // after now, so once the alarm fires, the next one must be that clock time tomorrow.
        int hour = now.get(Calendar.HOUR_OF_DAY), minute = now.get(Calendar.MINUTE);
        dailyOn(hour, minute);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // fireAlarm delivers the pending intent; idling lets the receiver post the notification
        // and reschedule.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the same 2000 as the alarm's request code.
        Notification posted = shadowOf(manager).getNotification(2000);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("notifId", tap.getStringExtra("notifId"));
        // The word and div extras must both be present and non-empty.
        assertFalse(tap.getStringExtra("NOTIF_PEDING_WORD").isEmpty());
        assertFalse(tap.getStringExtra("NOTIF_PEDING_DIV").isEmpty());

        ShadowAlarmManager.ScheduledAlarm nextAlarm = alarms.peekNextScheduledAlarm();
        assertEquals(2000, shadowOf(nextAlarm.operation).getRequestCode());
        assertTrue(Math.abs(nextAlarm.triggerAtTime - next(now, hour, minute)) < 1000);
    }

    @Test
    public void theIntervalPickerOffers00_20_40AndRefusesZero() {
        SetViewActivity screen = Robolectric.buildActivity(SetViewActivity.class).setup().get();
        // Where the end time is set, the interval picker follows.
        screen.intervalEndListener.onTimeSet(null, 18, 0);
        shadowOf(Looper.getMainLooper()).idle();
        MinuteIntervalTimePickerDialog picker = (MinuteIntervalTimePickerDialog) ShadowDialog.getLatestDialog();
        // The minute field is looked up by the platform's internal id "minute", because the
        // dialog's own layout has no id of its own for it.
        NumberPicker minutes = picker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
        assertArrayEquals(new String[]{"00", "20", "40"}, minutes.getDisplayedValues());

        // Zero hours and zero minutes is the refused case.
        picker.updateTime(0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Set interval time bigger than 0 minute"));
        assertEquals(0, alarms.getScheduledAlarms().size());
        // After the refusal a new picker is open, so the user can choose again.
        MinuteIntervalTimePickerDialog again = (MinuteIntervalTimePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != picker && again.isShowing());

        // Zero hours and 40 minutes are saved as "0040" and scheduled under request code 2001,
        // apart from the daily 2000.
        again.updateTime(0, 40);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0040", PreferenceApplication.readString("APP_NOTIF_INTERVAL_TIME_STRING"));
        assertEquals(2001, shadowOf(alarms.peekNextScheduledAlarm().operation).getRequestCode());
    }

    @Test
    public void aNonPremiumUserCannotTurnTheIntervalSwitchOn() {
        SetViewActivity screen = Robolectric.buildActivity(SetViewActivity.class).setup().get();
        // With no premium flag stored, the click is undone: the switch ends unchecked, with a
        // toast, no alarm and the flag still false.
        screen.intervalSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.intervalSwitch.isChecked());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Additional service only for paid users"));
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertFalse(PreferenceApplication.readBoolean("APP_NOTIF_INTERVAL_BOOL"));
    }
}
