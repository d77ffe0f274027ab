/*
 * Robolectric tests of TranslateActivity, opened the way a returning user reaches it, through
 * LaunchActivity. The tests cover translating (result, speech, point cost, counter), swapping the
 * language pair, speech input in the source language, paste, copy, replay, erase, and refusal
 * without points. open() sets up the screen; tap() clicks a view and lets the main looper run.
 * AppThreadsRule makes each test wait until the app's own threads and AsyncTasks have finished.
 */
package com.selrotra.emilia_alphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.os.Looper;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.translation.ScreenHelper;
import app.translation.StudyActivity;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {
    @Rule public final AppThreadsRule appThreads = new AppThreadsRule();

    /**
     * A returning user whose last screen was the translator: the launcher reopens it. The points
     * are set once the launch's server requests are answered (a reply may grant some) or refused.
     */
    private TranslateActivity open(int points) {
        // LAST_VIEW_INT 9 must be saved before the launch, which reads it to pick the next screen.
        PreferenceApplication.writeInt("LAST_VIEW_INT", 9);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The points are written only after the launch's work has finished, so a reply cannot
        // overwrite them.
        AppThreadsRule.waitForTheAppsWork();
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", points);
        // The screen is built from the intent the launcher started, so it receives whatever extras
        // the launcher put in.
        Intent next = shadowOf(launch).getNextStartedActivity();
        TranslateActivity screen = Robolectric.buildActivity(TranslateActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void tap(android.view.View view) {
        // Clicking alone leaves posted and delayed work queued; the 500 ms idle runs it before the
        // caller asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void translateShowsTheResultSpeaksItAndSpendsAPoint() {
        // The device has a German voice.
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        // From 5 points, one translation of "apple" gives "Apfel", leaves 4 points, counts "1" on
        // the counter, and is spoken aloud.
        TranslateActivity screen = open(5);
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
        // Swapping works even with 0 points; the two saved codes trade places, and each spinner's
        // selected item has the other's former code.
        TranslateActivity screen = open(0);
        String from = PreferenceApplication.readString("TRANSLATE_FROM_LAST_STRING");
        String to = PreferenceApplication.readString("TRANSLATE_TO_LAST_STRING");
        tap(StudyActivity.swapButton);
        assertEquals(to, PreferenceApplication.readString("TRANSLATE_FROM_LAST_STRING"));
        assertEquals(from, PreferenceApplication.readString("TRANSLATE_TO_LAST_STRING"));
        assertEquals(to, screen.fromAdapter.items.get(screen.fromSpinner.getSelectedItemPosition()).code);
        assertEquals(from, screen.toAdapter.items.get(screen.toSpinner.getSelectedItemPosition()).code);
    }

    @Test
    public void speechFillsTheInputInTheSourceLanguage() {
        // The recognizer is asked for "en-US", the source side; of the two results, only the first
        // fills the input.
        TranslateActivity screen = open(0);
        tap(screen.speechButton);
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals("en-US", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("good morning", "good mourning")));
        recognizer.triggerOnResults(results);
        assertEquals("good morning", StudyActivity.inputText.getText().toString());
    }

    @Test
    public void pasteCopyEraseAndSpeak() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        TranslateActivity screen = open(5);
        // Paste copies "bread" from the clipboard into the input; the translation then becomes the
        // text to copy and replay.
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "bread"));
        tap(StudyActivity.pasteButton);
        assertEquals("bread", StudyActivity.inputText.getText().toString());
        tap(screen.translateButton);
        // The clipboard is emptied first so the later read shows what copy wrote, not what was
        // pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", ""));
        tap(StudyActivity.copyButton);
        assertEquals("Brot", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Clearing the last spoken text makes sure "Brot" below was spoken by the sound tap, not
        // by the translation.
        shadowOf(ScreenHelper.textToSpeech).clearLastSpokenText();
        tap(StudyActivity.sound);
        assertEquals("Brot", shadowOf(ScreenHelper.textToSpeech).getLastSpokenText());
        // Two points have gone by now (5 to 3), and the counter shows "2".
        assertEquals(3, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
        assertEquals("2", screen.counterText.getText().toString());
        // Erase empties both the input and the output.
        tap(screen.eraseButton);
        assertEquals("", StudyActivity.inputText.getText().toString());
        assertEquals("", StudyActivity.outputText.getText().toString());
    }

    @Test
    public void withoutPointsNothingIsTranslated() {
        // With 0 points, "apple" is not translated: the output stays empty and a dialog is shown.
        TranslateActivity screen = open(0);
        StudyActivity.inputText.setText("apple");
        tap(screen.translateButton);
        assertEquals("", StudyActivity.outputText.getText().toString());
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
