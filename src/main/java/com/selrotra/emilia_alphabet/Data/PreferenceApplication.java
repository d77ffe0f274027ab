package com.selrotra.emilia_alphabet.Data;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.j1_2;

import text.TextHelper;

import messaging.LanguageConfig;

import translation.AppSettings;
import translation.LocalText;
import app.translation.StudyActivity;

/**
 * Opens the "AppPref" preferences in onCreate and offers static read and write helpers over them.
 */
public class A extends Application {
    public static Context appContext = null;
    public static SharedPreferences prefs = null;

    public static SharedPreferences.Editor prefsEditor = null;
    static {
        int mode = TextHelper.mode;
        j1_2.a = true;
    }

    public A() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Also handed to StudyActivity.context so the write helpers can reopen preferences if
        // these statics are null.
        StudyActivity.context = appContext = getApplicationContext();
        // Mode 0 is MODE_PRIVATE; the read helpers need both prefs and editor set.
        prefsEditor = (prefs = getSharedPreferences("AppPref", 0)).edit();
        AppSettings.filesDirPath = getApplicationContext().getFilesDir().getAbsolutePath() + "/";
        AppSettings.admobWeight = readIntOr("ADS_WEIGHT_ADMOB_INT", 12);
        readIntOr("ADS_WEIGHT_FACEBOOK_INT", 12);
        boolean darkMode = AppSettings.darkMode;
        readIntOr("ADS_WEIGHT_APPLOVIN_INT", 6);
        readIntOr("GAME_AVAIL_EACHDAY_INT", AppSettings.dailyGameDefault);
        AppSettings.freeWordSetting = readInt("ENABLE_FREE_WORD_INT");
        Activity currentActivity = StudyActivity.currentActivity;
        int admobWeight = AppSettings.admobWeight;
        AppSettings.loadState();
        AppSettings.loadOptions();
        if(containsKey("POWER_RECHARGE_BANNER_INT")) {
            readInt("POWER_RECHARGE_BANNER_INT");
        }
        if(readBoolean("APP_POWER_REVEALED_BOOL")) {
            AppSettings.powerRevealed = true;
        }
        if(!StudyActivity.isVersionFixed()) {
            LanguageConfig.kidsVersion = readBooleanOr("KIDS_VERSION_BOOL", LanguageConfig.kidsVersion);
        }
        // Themes 0 and 1 use the dark look
        if(readInt("APP_THEME_SPLENDID_INT") == 0 || readInt("APP_THEME_SPLENDID_INT") == 1) {
            AppSettings.darkMode = true;
        }
        else {
            AppSettings.darkMode = false;
        }
        LocalText.load();
    }

    /**
     * Boxed result; before onCreate it reports false rather than throwing.
     */
    public static Boolean containsKey(String key) {
        if(A.prefs == null) {
            return Boolean.valueOf(false);
        }
        if(A.prefsEditor == null) {
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(A.prefs.contains(key));
    }

    public static boolean readBoolean(String key) {
        if(A.prefs == null) {
            return false;
        }
        if(A.prefsEditor == null) {
            return false;
        }
        return A.prefs.getBoolean(key, false);
    }

    /**
     * The default comes back both before onCreate and when the key is absent.
     */
    public static boolean readBooleanOr(String key, boolean defValue) {
        if(A.prefs == null) {
            return defValue;
        }
        if(A.prefsEditor == null) {
            return defValue;
        }
        return A.prefs.contains(key) ? A.prefs.getBoolean(key, defValue) : defValue;
    }

    /**
     * Unset preferences, an absent key and a stored 0 all yield 0; use containsKey to tell them
     * apart.
     */
    public static int readInt(String key) {
        if(A.prefs == null) {
            return 0;
        }
        if(A.prefsEditor == null) {
            return 0;
        }
        return A.prefs.getInt(key, 0);
    }

    public static int readIntOr(String key, int defValue) {
        if(A.prefs == null) {
            return defValue;
        }
        if(A.prefsEditor == null) {
            return defValue;
        }
        return A.prefs.contains(key) ? A.prefs.getInt(key, defValue) : defValue;
    }

    public static String readString(String key) {
        if(A.prefs == null) {
            return "";
        }
        if(A.prefsEditor == null) {
            return "";
        }
        return A.prefs.getString(key, "");
    }

    public static String readStringOr(String key, String defValue) {
        if(A.prefs == null) {
            return defValue;
        }
        if(A.prefsEditor == null) {
            return defValue;
        }
        return A.prefs.contains(key) ? A.prefs.getString(key, defValue) : defValue;
    }

    /**
     * Before onCreate, writers reopen preferences through StudyActivity.context and silently do
     * nothing if that is null too.
     */
    public static void removeKey(String key) {
        if((A.prefs == null) || (A.prefsEditor == null)) {
            if(StudyActivity.context == null) {
                return;
            }
            A.prefs = StudyActivity.context.getSharedPreferences("AppPref", 0);
            A.prefsEditor = A.prefs.edit();
        }
        A.prefsEditor.remove(key);
        // apply() makes the change visible to reads at once but writes it to disk later.
        A.prefsEditor.apply();
    }

    public static void writeBoolean(String key, boolean state) {
        if((A.prefs == null) || (A.prefsEditor == null)) {
            if(StudyActivity.context == null) {
                return;
            }
            A.prefs = StudyActivity.context.getSharedPreferences("AppPref", 0);
            A.prefsEditor = A.prefs.edit();
        }
        A.prefsEditor.putBoolean(key, state);
        A.prefsEditor.apply();
    }

    public static void writeInt(String key, int value) {
        if((A.prefs == null) || (A.prefsEditor == null)) {
            if(StudyActivity.context == null) {
                return;
            }
            A.prefs = StudyActivity.context.getSharedPreferences("AppPref", 0);
            A.prefsEditor = A.prefs.edit();
        }
        A.prefsEditor.putInt(key, value);
        A.prefsEditor.apply();
    }

    public static void writeString(String key, String value) {
        if((A.prefs == null) || (A.prefsEditor == null)) {
            if(StudyActivity.context == null) {
                return;
            }
            A.prefs = StudyActivity.context.getSharedPreferences("AppPref", 0);
            A.prefsEditor = A.prefs.edit();
        }
        A.prefsEditor.putString(key, value);
        A.prefsEditor.apply();
    }
}
