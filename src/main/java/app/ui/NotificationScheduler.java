package app.ui;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_alphabet.Object.AlarmReceiver;

import java.util.Calendar;

import app.billing.AppUtil;
import app.translation.StudyActivity;

public class NotificationScheduler {
    public static final String deviceId;

    static {
        Context context = StudyActivity.context;
        // Read once, when the class loads. If no app context has been stored by then,
        // "errDeviceId" stays for the life of the process.
        deviceId = context == null ? "errDeviceId" : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    public static NotificationManager notificationManager;
    public static Notification.Builder notificationBuilder;

    public static void cancelAlarm(Context context, int code) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ComponentName receiver = new ComponentName(context, AlarmReceiver.class);
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(context, AlarmReceiver.class);
        // This must match the scheduled PendingIntent, same request code and receiver class, for
        // the cancel to reach it. The receiver is disabled until scheduleAlarm enables it again.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_IMMUTABLE);
        pendingIntent.cancel();
        alarmManager.cancel(pendingIntent);
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    public static void scheduleAlarm(Context context, int code) {
        StudyActivity.context = context;
        Intent i = new Intent(context, AlarmReceiver.class);
        i.putExtra("code", code);
        Log.d("Notif", "setNotis");
        // The request code also picks the alarm kind: 2000 is daily and 2001 is interval. Any
        // other code schedules nothing but still enables the receiver.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, code, i, PendingIntent.FLAG_IMMUTABLE);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // 일일 알람
        if (code == 2000) {
            final Calendar calendar = Calendar.getInstance();

            // When no time is saved, the current time formatted by formatCurrentDate(3) is used as
            // the default.
            int[] dateNums = AppUtil.parseTimeDigits(PreferenceApplication.readStringOr(
                    "APP_NOTIF_DAILY_TIME_STRING", AppUtil.formatCurrentDate(3)));
            int alarmHour = dateNums[0];
            int alarmMinute = dateNums[1];

            calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
            calendar.set(Calendar.MINUTE, alarmMinute);
            calendar.set(Calendar.SECOND, 0);

            // 현재 시간이 알람 시간을 지났을 경우 다음 날로 설정
            if (calendar.before(Calendar.getInstance())) {
                // A daily time already past today moves to tomorrow. For example, 08:30 checked at
                // 09:00 fires tomorrow at 08:30.
                calendar.add(Calendar.DAY_OF_MONTH, 1); // 하루 더하기
            }

            // 기기 절전모드에 상관없이 알람 설정
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

        } else if (code == 2001) {

            // 파싱된 시간이 없을 경우 default로 현재 시각으로 설정

            int[] startNums = AppUtil.parseTimeDigits(PreferenceApplication.readStringOr(
                    "APP_NOTIF_INTERVAL_START_STRING", AppUtil.formatCurrentDate(3))
            );
            int startHour = startNums[0];
            int startMinute = startNums[1];

            int[] endNums = AppUtil.parseTimeDigits(PreferenceApplication.readStringOr(
                    "APP_NOTIF_INTERVAL_END_STRING", AppUtil.formatCurrentDate(3))
            );
            int endHour = endNums[0];
            int endMinute = endNums[1];

            int[] intervalNums = AppUtil.parseTimeDigits(PreferenceApplication.readStringOr(
                    "APP_NOTIF_INTERVAL_TIME_STRING", AppUtil.formatCurrentDate(3))
            );
            int intervalHour = intervalNums[0];
            int intervalMinute = intervalNums[1];

            // 현재 시간
            Calendar nowCal = Calendar.getInstance();
            nowCal.set(Calendar.SECOND, 0);
            nowCal.set(Calendar.MILLISECOND, 0);

            int nowHourOfDay = nowCal.get(Calendar.HOUR_OF_DAY);
            int nowMinuteOfHour = nowCal.get(Calendar.MINUTE);

            // 시작 시간 (START)
            Calendar nextRun = Calendar.getInstance();
            nextRun.set(Calendar.HOUR_OF_DAY, startHour);
            nextRun.set(Calendar.MINUTE, startMinute);
            nextRun.set(Calendar.SECOND, 0);
            nextRun.set(Calendar.MILLISECOND, 0);

            // 종료 시간 (END)
            Calendar endCal = Calendar.getInstance(); // init 용
            endCal.set(Calendar.SECOND, 0);
            endCal.set(Calendar.MILLISECOND, 0);
            endCal.set(Calendar.HOUR_OF_DAY, endHour);
            endCal.set(Calendar.MINUTE, endMinute);
            endCal.set(Calendar.SECOND, 0);


            /** 다음날로 넘어갈때 로직 */
            // 1.종료시간이 시작시간 보다 작으면서 (자정을 넘어 감)
            // 2.종료시간이 시작시간과 같지만 종료 분이 시작 분과 같거나 작을 때
            if ((endHour < startHour) || ((endHour == startHour) && (endMinute <= startMinute))) {

                // 현재 시각이 시작시간 또는 종료시간 이후면 -> endCal을 다음날로
                if ((nowHourOfDay >= startHour && (nowHourOfDay != startHour || nowMinuteOfHour > startMinute))
                        || (nowHourOfDay >= endHour && (nowHourOfDay != endHour || nowMinuteOfHour > endMinute))) {
                    endCal.add(Calendar.DATE, 1);
                } else {
                    // 그 외에는 startCal을 하루 전으로
                    nextRun.add(Calendar.DATE, -1);
                }
            }

            // 현재 시각이 시작시간 이전이면 -> 바로 다음 알람 즉, 시작시간에 알람 설정
            if (nowCal.before(nextRun)) {
                // do nothing
            } else {
                // 현재 시각부터 간격을 더해가며 알람을 반복하고 각 알람의 시,분이 종료시의 시,분과 같거나 작을 때까지 반복
                // startCal은 종료시간 Cal 이전이어야 함
                while (!nowCal.before(nextRun)) {
                    nextRun.add(Calendar.HOUR_OF_DAY, intervalHour);
                    nextRun.add(Calendar.MINUTE, intervalMinute);

                    // 종료시간을 넘으면 start 시간을 +하는걸 중지
                    if (endCal.before(nextRun)) {
                        break;
                    }
                }

                // 종료시간을 넘었으면 다음 시작시간으로 설정
                if (endCal.before(nextRun)) {
                    // Past the end, the alarm falls back to the start time with seconds cleared.
                    nextRun = Calendar.getInstance();

                    // 종료 시 또는 분이 시작 시 또는 분보다 크거나, 현재 시각이 시작시간 이후면 -> 다음날로 세팅
                    if (endHour > startHour || endMinute > startMinute
                            || nowHourOfDay > startHour || (nowHourOfDay == startHour && nowMinuteOfHour >= startMinute)) {
                        nextRun.add(Calendar.DATE, 1);
                    }

                    nextRun.set(Calendar.HOUR_OF_DAY, startHour);
                    nextRun.set(Calendar.MINUTE, startMinute);
                    nextRun.set(Calendar.SECOND, 0);
                }
            }

            // 기기 절전모드에 상관없이 알람 설정
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextRun.getTimeInMillis(), pendingIntent);
        }

        Log.d("Notif", "setNotis check");
        // Enabled after every call so alarms reach AlarmReceiver, which undoes cancelAlarm's
        // disabling.
        PackageManager pm = context.getPackageManager();
        ComponentName receiver = new ComponentName(context, AlarmReceiver.class);
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

    }
}
