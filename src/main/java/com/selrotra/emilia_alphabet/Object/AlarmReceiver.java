package com.selrotra.emilia_alphabet.Object;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_alphabet.LaunchActivity;
import com.selrotra.emilia_german.R;

import java.util.Random;

import app.messaging.LanguageConfig;
import app.translation.LocaleStrings;
import app.translation.ScreenHelper;
import app.translation.WordItem;
import app.ui.NotificationScheduler;

/**
 * The reminders' alarm (code 2000 daily, 2001 interval, set by NotificationScheduler): posts a word
 * of the word list as a notification, whose tap opens LaunchActivity with the word, and arms the
 * next alarm of the same code.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "vocabulary";

    @Override
    public void onReceive(Context context, Intent intent) {
        int code = intent.getIntExtra("code", 0);
        boolean daily = code == 2000;
        if (!daily && code != 2001) {
            return;
        }
        // A switch turned off in the meantime stops the reminders of its code.
        if (!PreferenceApplication.readBoolean(daily ? "APP_NOTIF_DAILY_BOOL" : "APP_NOTIF_INTERVAL_BOOL")) {
            return;
        }

        // The same fallback as ScreenHelper.findWord: a short list is replaced by the built-in words.
        if (ScreenHelper.wordList.size() < 30) {
            ScreenHelper.wordList = ScreenHelper.loadWordList();
        }
        if (!ScreenHelper.wordList.isEmpty()) {
            WordItem word = ScreenHelper.wordList.get(new Random().nextInt(ScreenHelper.wordList.size()));
            notify(context, code, word);
        }

        NotificationScheduler.scheduleAlarm(context, code);
    }

    private static void notify(Context context, int code, WordItem word) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationScheduler.notificationManager = manager;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    LocaleStrings.localize("Daily vocabulary"), NotificationManager.IMPORTANCE_DEFAULT));
            NotificationScheduler.notificationBuilder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            NotificationScheduler.notificationBuilder = new Notification.Builder(context);
        }

        // LaunchActivity reads these extras and hands the word to the first screen it opens.
        Intent open = new Intent(context, LaunchActivity.class);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        open.putExtra("notifId", "notifId");
        open.putExtra("NOTIF_PEDING_WORD", word.word);
        open.putExtra("NOTIF_PEDING_DIV", word.div);
        PendingIntent tap = PendingIntent.getActivity(context, code, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationScheduler.notificationBuilder
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle(LanguageConfig.getAppName())
                .setContentText(word.word + " : " + word.meaning)
                .setContentIntent(tap)
                .setAutoCancel(true);
        manager.notify(code, NotificationScheduler.notificationBuilder.build());
    }
}
