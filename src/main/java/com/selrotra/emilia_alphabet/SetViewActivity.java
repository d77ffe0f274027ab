/*
 * Lets the user turn two reminders on and off: a daily one at a single time, and a repeating one
 * that has a start time, an end time and an interval and is open only to premium users. Switching
 * either one on opens a chain of time-picker dialogs. Each dialog saves its choice at once as a
 * four-digit hour-minute string in PreferenceApplication, and the last step writes the enable flag
 * and calls NotificationScheduler.scheduleAlarm with request code 2000 (daily) or 2001
 * (repeating). Cancelling any dialog turns the switch back off, which re-enters the switch
 * listener to clear the flag and cancel that code. updateLabel rebuilds the text and switch state
 * from the stored preferences, and onCreate runs it for both reminders before attaching any
 * listener.
 */
package com.selrotra.emilia_alphabet;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_alphabet.Object.AlarmReceiver;
import com.selrotra.emilia_german.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.messaging.LoggingRecognitionService;
import app.translation.LocaleStrings;
import app.translation.StudyActivity;
import app.billing.AppUtil;
import app.ui.MinuteIntervalTimePickerDialog;
import app.ui.NotificationScheduler;

public class SetViewActivity extends StudyActivity {

    /**
     * Set to this activity in onCreate; the dialogs and the scheduler calls use it as their
     * Context.
     */
    public Context context;
    /**
     * Only the first dialog of each chain is kept in a field; the end-time and interval pickers
     * are locals that are created when the previous step finishes.
     */
    public TimePickerDialog dailyTimeDialog;
    public TimePickerDialog intervalStartDialog;
    public TextView dailyTitleView;
    public TextView dailyTimeView;
    public TextView intervalTitleView;
    public TextView intervalStartView;
    public TextView intervalTimeView;
    public Button closeButton;
    public Switch dailySwitch;
    public Switch intervalSwitch;

    /**
     * Shared by both switches and told apart by object identity. Calling setChecked from inside
     * runs this listener again only when the state really changes, which is how cancelling a
     * dialog or failing the premium check ends up in the off branches.
     */
    public CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


            if (buttonView == dailySwitch) {
                if (dailySwitch.isChecked()) {
                    // Seeds the picker from the last saved daily time; if none is stored, it falls
                    // back to the value from AppUtil.formatCurrentDate(3).
                    String timeStampString = PreferenceApplication.readStringOr("APP_NOTIF_DAILY_TIME_STRING", AppUtil.formatCurrentDate(3));
                    int[] timeDigits = AppUtil.parseTimeDigits(timeStampString);
                    int convertedHour = timeDigits[0];
                    int convertedMinute = timeDigits[1];
                    // The final true argument opens the picker in 24-hour mode, which matches the
                    // 0-23 hour stored in the preference.
                    dailyTimeDialog = new TimePickerDialog(
                            context,
                            R.style.TmDialog,
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                    // 설정한 시간 저장
                                    PreferenceApplication.writeBoolean("APP_NOTIF_DAILY_BOOL", true);
                                    // Saved in hour-minute form padded to two digits each, so 7:05
                                    // becomes "07" + "05" = "0705", the form that parseTimeDigits
                                    // later splits back into hour and minute.
                                    PreferenceApplication.writeString(
                                            "APP_NOTIF_DAILY_TIME_STRING",
                                            AppUtil.padLeft("" + hourOfDay, "0", 2) + AppUtil.padLeft("" + minute, "0", 2)
                                    );
                                    // 2000 is the daily request code, and the off branch below
                                    // cancels the same code.
                                    NotificationScheduler.scheduleAlarm(context, 2000);
                                    // 시간 갱신
                                    updateLabel(dailyTimeView);
                                }
                            },
                            convertedHour,
                            convertedMinute,
                            true);

                    // Clears the dialog window's default background so that only the
                    // TmDialog-styled content is drawn.
                    dailyTimeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dailyTimeDialog.setTitle("set time");
                    // Backing out of the picker unchecks the switch, which re-enters this
                    // listener's else branch and writes false, cancels code 2000 and refreshes the
                    // label.
                    dailyTimeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dailySwitch.setChecked(false);
                        }
                    });
                    dailyTimeDialog.show();

                } else {
                    // The flag is cleared before the label refresh, because updateLabel decides
                    // what to show from this flag.
                    PreferenceApplication.writeBoolean("APP_NOTIF_DAILY_BOOL", false);
                    NotificationScheduler.cancelAlarm(context, 2000);
                    updateLabel(dailyTimeView);
                }
            } else if (buttonView == intervalSwitch) {
                if (intervalSwitch.isChecked()) {
                    // Non-premium users get a toast, and the switch is forced back off; that
                    // re-enters the listener's off branch, which clears the interval flag and
                    // cancels code 2001 before this return runs.
                    if (StudyActivity.isPremiumUser() == false) {
                        AppUtil.showToast(LocaleStrings.localize("Additional service only for paid users"), Toast.LENGTH_LONG);
                        buttonView.setChecked(false);
                        return;
                    }
                    String timeStampString = PreferenceApplication.readStringOr("APP_NOTIF_INTERVAL_START_STRING", AppUtil.formatCurrentDate(3));
                    int[] timeDigits = AppUtil.parseTimeDigits(timeStampString);
                    int convertedHour = timeDigits[0];
                    int convertedMinute = timeDigits[1];
                    // The first of three chained dialogs: start time, then end time, then the
                    // interval. The enable flag is written only after the last one succeeds.
                    intervalStartDialog = new TimePickerDialog(
                            context,
                            R.style.TmDialog,
                            intervalStartListener,
                            convertedHour,
                            convertedMinute,
                            true);

                    intervalStartDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    intervalStartDialog.setTitle("Start time");
                    intervalStartDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            intervalSwitch.setChecked(false);
                        }
                    });
                    intervalStartDialog.show();

                } else {
                    // Clears the repeating flag and cancels request code 2001, which is the code
                    // used when the interval chain finishes.
                    PreferenceApplication.writeBoolean("APP_NOTIF_INTERVAL_BOOL", false);
                    NotificationScheduler.cancelAlarm(context, 2001);
                    updateLabel(intervalStartView);
                }
            }
        }
    };

    // interval start
    public TimePickerDialog.OnTimeSetListener intervalStartListener = new TimePickerDialog.OnTimeSetListener() {
        // Step one of the repeating chain: saves the start time, then opens the end-time picker
        // seeded from the last saved end time or from the formatCurrentDate(3) fallback.
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // 설정한 시간 저장
            PreferenceApplication.writeString(
                    "APP_NOTIF_INTERVAL_START_STRING",
                    AppUtil.padLeft("" + hourOfDay, "0", 2) + AppUtil.padLeft("" + minute, "0", 2)
            );
            String timeStampString = PreferenceApplication.readStringOr("APP_NOTIF_INTERVAL_END_STRING", AppUtil.formatCurrentDate(3));
            int[] timeDigits = AppUtil.parseTimeDigits(timeStampString);
            int convertedHour = timeDigits[0];
            int convertedMinute = timeDigits[1];
            TimePickerDialog intervalEndDialog = new TimePickerDialog(
                    context,
                    R.style.TmDialog,
                    intervalEndListener,
                    convertedHour,
                    convertedMinute,
                    true);

            intervalEndDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            intervalEndDialog.setTitle("End time");
            // Cancelling here leaves the new start time saved, but unchecking the switch clears
            // the enable flag, so no alarm is scheduled.
            intervalEndDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    intervalSwitch.setChecked(false);
                }
            });
            intervalEndDialog.show();
        }
    };

    // interval end
    public TimePickerDialog.OnTimeSetListener intervalEndListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // 설정한 시간 저장
            PreferenceApplication.writeString(
                    "APP_NOTIF_INTERVAL_END_STRING",
                    AppUtil.padLeft("" + hourOfDay, "0", 2) + AppUtil.padLeft("" + minute, "0", 2)
            );
            // Seeds the interval picker from the last saved interval, or from "0000" (0 hours, 0
            // minutes) on first use.
            String timeStampString = PreferenceApplication.readStringOr("APP_NOTIF_INTERVAL_TIME_STRING", "0000");
            int[] timeDigits = AppUtil.parseTimeDigits(timeStampString);
            int lastHour = timeDigits[0];
            int lastMinute = timeDigits[1];
            // MinuteIntervalTimePickerDialog is used in place of a plain TimePickerDialog, with
            // the same style, listener and 24-hour mode.
            TimePickerDialog intervalTimePicker = new MinuteIntervalTimePickerDialog(context, R.style.TmDialog, intervalTimeListener, lastHour, lastMinute, true);

            intervalTimePicker.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            intervalTimePicker.setTitle("Set Interval");
            intervalTimePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    intervalSwitch.setChecked(false);
                }
            });
            intervalTimePicker.show();
        }
    };

    // interval time
    public TimePickerDialog.OnTimeSetListener intervalTimeListener = new TimePickerDialog.OnTimeSetListener() {
        // Final step of the repeating chain; only a non-zero interval enables the reminder.
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // A 0:00 interval is rejected with a toast and the same picker is reopened from the
            // saved value, so the chain cannot finish with a zero interval; cancelling the
            // reopened picker still turns the switch off.
            if(hourOfDay == 0 && minute == 0){
                AppUtil.showToast(LocaleStrings.localize("Set interval time bigger than 0 minute"), Toast.LENGTH_LONG);
                String timeStampString = PreferenceApplication.readStringOr("APP_NOTIF_INTERVAL_TIME_STRING", "0000");
                int[] timeDigits = AppUtil.parseTimeDigits(timeStampString);
                int lastHour = timeDigits[0];
                int lastMinute = timeDigits[1];
                TimePickerDialog intervalTimePicker = new MinuteIntervalTimePickerDialog(context, R.style.TmDialog, intervalTimeListener, lastHour, lastMinute, true);

                intervalTimePicker.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                intervalTimePicker.setTitle("Set Interval");
                intervalTimePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        intervalSwitch.setChecked(false);
                    }
                });
                intervalTimePicker.show();
            }else {
                // 설정한 시간 저장
                PreferenceApplication.writeBoolean("APP_NOTIF_INTERVAL_BOOL", true);
                PreferenceApplication.writeString(
                        "APP_NOTIF_INTERVAL_TIME_STRING",
                        AppUtil.padLeft("" + hourOfDay, "0", 2) + AppUtil.padLeft("" + minute, "0", 2)
                );
                // 시간 갱신
                updateLabel(intervalStartView);

                // 2001 is the repeating reminder's request code, matching the cancel in the switch
                // listener.
                NotificationScheduler.scheduleAlarm(context,2001);
            }
        }
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Calendar cal = null;
            boolean isCancel = false;

            // Closing only finishes the activity, because every dialog step has already written
            // its preference.
            if(v == closeButton){
                finish();
            }else if (v == closeButton){
                Context ctx = context;
                NotificationManager m_nm = NotificationScheduler.notificationManager;
                m_nm = NotificationScheduler.notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                m_nm.cancelAll();
            }else if(v == closeButton || v == closeButton){
                // nothing to do
            }else if (v == closeButton){
                cal = null;
                isCancel = true;
                // 알람 해제
                scheduleAlarm(cal, isCancel);
                scheduleAlarm(cal, false);
            }else if (v == closeButton){
                cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());

                if (cal.before(Calendar.getInstance())){ // 현재 시간보다 이전이면 다음 날로 설정
                    cal.add(java.util.Calendar.DATE, 1);
                }

                dailyTimeView.setText(cal.getTime().getHours()+":"+cal.getTime().getMinutes());


                Date currentTime = cal.getTime();
                SimpleDateFormat date_format = new SimpleDateFormat("yyyy년 MM월 dd일 EE요일 a hh시 mm분 ", Locale.getDefault());
                String date_text = date_format.format(currentTime);

                SharedPreferences sharedPreferences;
                SharedPreferences.Editor editor;
                String key = "daily alarm";
                sharedPreferences = getSharedPreferences(key, MODE_PRIVATE);
                editor = sharedPreferences.edit();

                editor.putLong("nextNotifyTime",cal.getTimeInMillis());
                editor.apply();
                // 알람 설정
                scheduleAlarm(cal, isCancel);
            }else if (v == closeButton){
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,"speak up");

                startActivityForResult(intent, 1);
            }else if( v  == closeButton){
                LoggingRecognitionService service = new LoggingRecognitionService(SetViewActivity.this);
                service.onBind(getIntent());
            }

        }
    };

    /**
     * Handles request code 1 with RESULT_OK by reading the recognized strings from EXTRA_RESULTS
     * and showing a toast; every other result goes straight to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == 1 && resultCode == RESULT_OK){
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            for(int i=0; i<result.size(); i++) {
                System.out.println("result check : " + result.toString());
            }

            AppUtil.showToast("sound detected", Toast.LENGTH_LONG);
        }

        // Called for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A null cal means cancel and a non-null cal means schedule at that time; isCancel picks the
     * request code, with true giving 2000 and false giving 2001. For example, scheduleAlarm(null,
     * true) cancels the broadcast for code 2000 and disables the receiver.
     */
    public void scheduleAlarm(Calendar cal, boolean isCancel) {

        boolean isSchedule = cal != null; //cal이 null이면 cancel 알람 설정
        PackageManager pm = this.getPackageManager();
        ComponentName receiver = new ComponentName(this, AlarmReceiver.class);

        // AlarmReceiver에 값 전달
        Intent alarmIntent = new Intent(this, AlarmReceiver.class);

        // The same code is used as the PendingIntent request code and as the "code" extra, so
        // AlarmReceiver can tell which reminder fired.
        int code = 2000;
        PendingIntent pendingIntent = null;
        if(isCancel){
            alarmIntent.putExtra("code",code);
            // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions; extras do
            // not count toward matching, so the cancel path finds this intent by code alone.
            pendingIntent = PendingIntent.getBroadcast(this, code, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        }else{

            code = 2001;
            alarmIntent.putExtra("code",code);
            pendingIntent = PendingIntent.getBroadcast(this, code, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        }

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        if (isSchedule) {
            if (alarmManager != null) {
                // Exact wake-up alarm in wall-clock time that can fire even while the device is
                // idle.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                        cal.getTimeInMillis(), pendingIntent);
            }

            // 리시버 사용 가능하게 설정
            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        } else {
            // 기존 등록되어 있던 알람을 제거
            if (alarmManager != null) {
                Intent cancelIntent;
                PendingIntent relativePendingIntent = null;
                if(isCancel){
                    cancelIntent = alarmIntent;
                    relativePendingIntent = PendingIntent.getBroadcast(this, code, cancelIntent, PendingIntent.FLAG_IMMUTABLE);
                }else{
                    code = 2001;
                    cancelIntent = alarmIntent;
                    relativePendingIntent = PendingIntent.getBroadcast(this, code, cancelIntent, PendingIntent.FLAG_IMMUTABLE);
                }

                // The matching PendingIntent is cancelled itself and also removed from
                // AlarmManager, so neither a pending alarm nor a later send uses it.
                if(relativePendingIntent != null) {
                    relativePendingIntent.cancel();
                    alarmManager.cancel(relativePendingIntent);
                }
            }

            // 리시버 사용 금지
            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * Back does the same as the close button and only finishes the activity.
     */
    @Override
    public void onBackPressed() {

        finish();
    }

    //라벨 갱신
    public final void updateLabel(TextView titleView) {

        // Rebuilds one reminder's text from its stored flag and times and sets its switch to
        // match. setChecked to the switch's current state does not fire the listener, so calling
        // this from inside a dialog callback does not reopen a picker.
        if (titleView == dailyTimeView) {
            if (PreferenceApplication.readBoolean("APP_NOTIF_DAILY_BOOL")) {
                Calendar cal = Calendar.getInstance();
                int[] timeDigits = AppUtil.parseTimeDigits(PreferenceApplication.readString("APP_NOTIF_DAILY_TIME_STRING"));
                // A stored "0730" gives "Everyday 07:30", using the localized word.
                String dailyTimeString = LocaleStrings.localize("Everyday")+" " + AppUtil.padLeft("" + timeDigits[0], "0", 2) + ":" + AppUtil.padLeft("" + timeDigits[1], "0", 2);


                dailyTimeView.setText(dailyTimeString);
                dailySwitch.setChecked(true);
            } else {
                dailyTimeView.setText(LocaleStrings.localize("Set time to learn"));
                dailySwitch.setChecked(false);
            }
        } else if (titleView == intervalStartView) {
            // Reads all three stored times only when the flag is true, and the flag is written
            // only after the interval chain finishes.
            if (PreferenceApplication.readBoolean("APP_NOTIF_INTERVAL_BOOL")) {
                Calendar cal = Calendar.getInstance();

                int[] fromTimeDigits = AppUtil.parseTimeDigits(PreferenceApplication.readString("APP_NOTIF_INTERVAL_START_STRING"));
                int[] toTimeDigits = AppUtil.parseTimeDigits(PreferenceApplication.readString("APP_NOTIF_INTERVAL_END_STRING"));
                int[] intervalDigits = AppUtil.parseTimeDigits(PreferenceApplication.readString("APP_NOTIF_INTERVAL_TIME_STRING"));

                String fromTimeString = AppUtil.padLeft("" + fromTimeDigits[0], "0", 2) + ":" + AppUtil.padLeft("" + fromTimeDigits[1], "0", 2);
                String endTimeString = AppUtil.padLeft("" + toTimeDigits[0], "0", 2) + ":" + AppUtil.padLeft("" + toTimeDigits[1], "0", 2);
                String intervalString = LocaleStrings.localize("Interval") + " " + AppUtil.padLeft("" + intervalDigits[0], "0", 2) + ":" + AppUtil.padLeft("" + intervalDigits[1], "0", 2);

                // A start of "0900", an end of "1800" and an interval of "0130" give "09:00~18:00"
                // here and "Interval 01:30" below.
                intervalStartView.setText( fromTimeString + "~" + endTimeString);
                intervalTimeView.setText(intervalString);
                intervalSwitch.setChecked(true);
            } else {
                // Off state: both lines fall back to fixed localized prompts.
                intervalStartView.setText(LocaleStrings.localize("Additional service only for paid users"));
                intervalTimeView.setText(LocaleStrings.localize("Set Interval time"));
                intervalSwitch.setChecked(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_view);
        // Must be set before any listener can fire, because the dialogs and scheduler calls read
        // it.
        context = this;

        TextView title_text = (TextView) findViewById(R.id.txtTitle);
        dailyTitleView = (TextView) findViewById(R.id.txtDailyTitle);
        dailyTimeView = (TextView) findViewById(R.id.txtDailyTime);
        intervalTitleView = (TextView) findViewById(R.id.txtIntervalTitle);
        intervalStartView = (TextView) findViewById(R.id.txtIntervalStart);
        intervalTimeView = (TextView) findViewById(R.id.txtIntervalTime);
        dailySwitch = (Switch) findViewById(R.id.switch01);
        intervalSwitch = (Switch) findViewById(R.id.switch02);

        dailyTitleView.setText(LocaleStrings.localize("Daily vocabulary"));
        intervalTitleView.setText(LocaleStrings.localize("Repeating vocabulary"));

        // Runs before the listeners are attached, so restoring the switches from stored flags here
        // does not open any time picker.
        updateLabel(dailyTimeView);
        updateLabel(intervalStartView);

        closeButton = (Button) findViewById(R.id.btnClose);
        closeButton.setOnClickListener(clickListener);
        // Both switches share one listener, which tells them apart by identity.
        dailySwitch.setOnCheckedChangeListener(switchListener);
        intervalSwitch.setOnCheckedChangeListener(switchListener);

    }
}
