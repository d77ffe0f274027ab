package com.selrotra.emilia_alphabet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.Locale;

import app.translation.ScreenHelper;
import app.translation.StudyActivity;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {
    /** A returning user whose last screen was the translator: the launcher reopens it. */
    private TranslateActivity open() {
        PreferenceApplication.writeInt("LAST_VIEW_INT", 9);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(launch).getNextStartedActivity();
        TranslateActivity screen = Robolectric.buildActivity(TranslateActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void translateShowsTheResultSpeaksItAndSpendsAPoint() {
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", 5);
        // The device has a German voice.
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        TranslateActivity screen = open();
        // The spinners open on the app language (English) into the study language (German).
        StudyActivity.inputText.setText("apple");
        tap(screen.translateButton);
        assertEquals("Apfel", StudyActivity.outputText.getText().toString());
        assertEquals(4, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
        assertEquals("1", screen.counterText.getText().toString());
        ShadowTextToSpeech tts = shadowOf(ScreenHelper.textToSpeech);
        assertEquals("Apfel", tts.getLastSpokenText());
    }

    @Test
    public void swapExchangesTheLanguages() {
        TranslateActivity screen = open();
        String from = PreferenceApplication.readString("TRANSLATE_FROM_LAST_STRING");
        String to = PreferenceApplication.readString("TRANSLATE_TO_LAST_STRING");
        tap(StudyActivity.swapButton);
        assertEquals(to, PreferenceApplication.readString("TRANSLATE_FROM_LAST_STRING"));
        assertEquals(from, PreferenceApplication.readString("TRANSLATE_TO_LAST_STRING"));
        assertEquals(to, screen.fromAdapter.items.get(screen.fromSpinner.getSelectedItemPosition()).code);
        assertEquals(from, screen.toAdapter.items.get(screen.toSpinner.getSelectedItemPosition()).code);
    }
}
