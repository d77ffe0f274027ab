/*
 * Fills the ScreenHelper, LanguageConfig and theme settings from stored preferences when the
 * process starts. It then serves other classes through static helpers that share one
 * SharedPreferences and one editor held in static fields. While those fields are null, readers
 * fall back to a default and writers reopen the preferences through StudyActivity.context, so
 * calls made before onCreate neither throw nor see stored values. Each write is applied at once on
 * the shared editor.
 */
package com.selrotra.emilia_alphabet.Data;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;


import app.messaging.LanguageConfig;
import app.startup.StartupManager;

import app.translation.ScreenHelper;
import app.translation.LocaleStrings;
import app.translation.StudyActivity;

/**
 * Opens the "AppPref" preferences in onCreate and offers static read and write helpers over them.
 */
public class PreferenceApplication extends Application {
    /**
     * Set in onCreate to the same object as StudyActivity.context.
     */
    public static Context appContext = null;
    public static SharedPreferences prefs = null;

    /**
     * Shared by the four writers, which recreate it together with prefs; the readers treat either
     * field being null as not ready.
     */
    public static SharedPreferences.Editor prefsEditor = null;
    static {
        int mode = AppCompatDelegate.getDefaultNightMode();
        // Runs once when the class loads, so compat widgets can use vector resources before any
        // activity is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public PreferenceApplication() {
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
        try {
            // Creates the initializers the manifest lists, as the startup provider would.
            StartupManager.getInstance(this).discoverComponents(getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing entry for the app's own package stops startup with an unchecked exception
            // instead of continuing without initializers.
            throw new IllegalStateException(e);
        }
        // The trailing slash lets callers append a file name directly.
        ScreenHelper.customFilesDir = getApplicationContext().getFilesDir().getAbsolutePath() + "/";
        // A fresh install, with no stored weight, gets 12.
        ScreenHelper.admobWeight = readIntOr("ADS_WEIGHT_ADMOB_INT", 12);
        readIntOr("ADS_WEIGHT_FACEBOOK_INT", 12);
        readIntOr("ADS_WEIGHT_APPLOVIN_INT", 6);
        readIntOr("GAME_AVAIL_EACHDAY_INT", ScreenHelper.dailyGameDefault);
        // An absent key reads as 0.
        ScreenHelper.freeWordEnabled = readInt("ENABLE_FREE_WORD_INT");
        Activity currentActivity = StudyActivity.currentActivity;
        // These run after prefs is open, so any preference reads inside them get stored values
        // rather than defaults.
        ScreenHelper.loadState();
        ScreenHelper.loadOptions();
        if(containsKey("POWER_RECHARGE_BANNER_INT")) {
            readInt("POWER_RECHARGE_BANNER_INT");
        }
        // This only ever turns the flag on; a false or absent key leaves whatever value it already
        // had.
        if(readBoolean("APP_POWER_REVEALED_BOOL")) {
            ScreenHelper.powerRevealed = true;
        }
        // When the key is absent the current featureFlag is kept, so a stored value overrides it
        // only if one was written.
        if(!StudyActivity.isVersionFixed()) {
            LanguageConfig.featureFlag = readBooleanOr("KIDS_VERSION_BOOL", LanguageConfig.featureFlag);
        }
        // Themes 0 and 1 use the dark look
        if(readInt("APP_THEME_SPLENDID_INT") == 0 || readInt("APP_THEME_SPLENDID_INT") == 1) {
            // A fresh install has no theme key, reads 0 and so lands here.
            ScreenHelper.darkMode = true;
        }
        else {
            ScreenHelper.darkMode = false;
        }
        // Runs last, after the flags and theme above are settled.
        LocaleStrings.loadLocale();
    }

    /**
     * Boxed result; before onCreate it reports false rather than throwing.
     */
    public static Boolean containsKey(String key) {
        if(PreferenceApplication.prefs == null) {
            return Boolean.valueOf(false);
        }
        if(PreferenceApplication.prefsEditor == null) {
            return Boolean.valueOf(false);
        }
        // True for a key of any stored type.
        return Boolean.valueOf(PreferenceApplication.prefs.contains(key));
    }

    public static boolean readBoolean(String key) {
        if(PreferenceApplication.prefs == null) {
            return false;
        }
        if(PreferenceApplication.prefsEditor == null) {
            return false;
        }
        // As with the other typed getters, a value stored under this key with another type makes
        // getBoolean throw ClassCastException.
        return PreferenceApplication.prefs.getBoolean(key, false);
    }

    /**
     * The default comes back both before onCreate and when the key is absent.
     */
    public static boolean readBooleanOr(String key, boolean defValue) {
        if(PreferenceApplication.prefs == null) {
            return defValue;
        }
        if(PreferenceApplication.prefsEditor == null) {
            return defValue;
        }
        // For an absent key both branches give defValue.
        return PreferenceApplication.prefs.contains(key) ? PreferenceApplication.prefs.getBoolean(key, defValue) : defValue;
    }

    /**
     * Unset preferences, an absent key and a stored 0 all yield 0; use containsKey to tell them
     * apart.
     */
    public static int readInt(String key) {
        if(PreferenceApplication.prefs == null) {
            return 0;
        }
        if(PreferenceApplication.prefsEditor == null) {
            return 0;
        }
        // Unlike readIntOr, this gives 0 for an absent key even where a caller's real default
        // differs.
        return PreferenceApplication.prefs.getInt(key, 0);
    }

    /**
     * For example, readIntOr("ADS_WEIGHT_ADMOB_INT", 12) gives 12 when the key is unset but 0 when
     * 0 was stored.
     */
    public static int readIntOr(String key, int defValue) {
        if(PreferenceApplication.prefs == null) {
            return defValue;
        }
        if(PreferenceApplication.prefsEditor == null) {
            return defValue;
        }
        return PreferenceApplication.prefs.contains(key) ? PreferenceApplication.prefs.getInt(key, defValue) : defValue;
    }

    public static String readString(String key) {
        if(PreferenceApplication.prefs == null) {
            return "";
        }
        if(PreferenceApplication.prefsEditor == null) {
            return "";
        }
        // An absent key and a stored empty value read the same here; containsKey tells them apart.
        return PreferenceApplication.prefs.getString(key, "");
    }

    /**
     * Returns defValue, not an empty string, for an absent key.
     */
    public static String readStringOr(String key, String defValue) {
        if(PreferenceApplication.prefs == null) {
            return defValue;
        }
        if(PreferenceApplication.prefsEditor == null) {
            return defValue;
        }
        return PreferenceApplication.prefs.contains(key) ? PreferenceApplication.prefs.getString(key, defValue) : defValue;
    }

    /**
     * Before onCreate, writers reopen preferences through StudyActivity.context and silently do
     * nothing if that is null too.
     */
    public static void removeKey(String key) {
        if((PreferenceApplication.prefs == null) || (PreferenceApplication.prefsEditor == null)) {
            if(StudyActivity.context == null) {
                return;
            }
            // Rebinds the shared statics, so later reads also see stored values even if onCreate
            // has not run.
            PreferenceApplication.prefs = StudyActivity.context.getSharedPreferences("AppPref", 0);
            PreferenceApplication.prefsEditor = PreferenceApplication.prefs.edit();
        }
        // Removing a key that is absent changes nothing.
        PreferenceApplication.prefsEditor.remove(key);
        // apply() makes the change visible to reads at once but writes it to disk later.
        PreferenceApplication.prefsEditor.apply();
    }

    /**
     * Same recovery path as removeKey: it reopens the preferences if needed, or drops the write
     * when no context exists.
     */
    public static void writeBoolean(String key, boolean state) {
        if((PreferenceApplication.prefs == null) || (PreferenceApplication.prefsEditor == null)) {
            if(StudyActivity.context == null) {
                return;
            }
            PreferenceApplication.prefs = StudyActivity.context.getSharedPreferences("AppPref", 0);
            PreferenceApplication.prefsEditor = PreferenceApplication.prefs.edit();
        }
        PreferenceApplication.prefsEditor.putBoolean(key, state);
        // Applied on each call, so writing several keys queues a separate apply for each one.
        PreferenceApplication.prefsEditor.apply();
    }

    /**
     * Values stored here read back through readInt and readIntOr.
     */
    public static void writeInt(String key, int value) {
        if((PreferenceApplication.prefs == null) || (PreferenceApplication.prefsEditor == null)) {
            if(StudyActivity.context == null) {
                return;
            }
            PreferenceApplication.prefs = StudyActivity.context.getSharedPreferences("AppPref", 0);
            PreferenceApplication.prefsEditor = PreferenceApplication.prefs.edit();
        }
        PreferenceApplication.prefsEditor.putInt(key, value);
        PreferenceApplication.prefsEditor.apply();
    }

    /**
     * Under the SharedPreferences contract, a null value acts like removeKey.
     */
    public static void writeString(String key, String value) {
        if((PreferenceApplication.prefs == null) || (PreferenceApplication.prefsEditor == null)) {
            if(StudyActivity.context == null) {
                return;
            }
            PreferenceApplication.prefs = StudyActivity.context.getSharedPreferences("AppPref", 0);
            PreferenceApplication.prefsEditor = PreferenceApplication.prefs.edit();
        }
        PreferenceApplication.prefsEditor.putString(key, value);
        PreferenceApplication.prefsEditor.apply();
    }
}
