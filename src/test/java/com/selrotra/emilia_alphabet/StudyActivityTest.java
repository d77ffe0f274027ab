/*
 * Robolectric tests of MainActivity: back opening and closing the side menu, a menu row starting
 * its screen, the points counter after a new device's first launch, letter buttons spending points
 * until the paywall, and spoken and handwritten answers checked against the shown letter. Each
 * test builds the screen through start(), which runs it up to resumed and then lets the main
 * looper catch up. The StudyServerRule answers the app's server requests, and its static helpers
 * set up a new device and wait for replies.
 */
package com.selrotra.emilia_alphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.translation.StudyActivity;
import stub.server.StudyServerRule;

@RunWith(RobolectricTestRunner.class)
public class StudyActivityTest {
    @Rule public final StudyServerRule server = new StudyServerRule();

    /**
     * setup() runs create, start and resume; idling 500 ms then runs what the screen posted,
     * including delayed callbacks due within that time, so the static views in StudyActivity exist
     * before any assertion.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    @Test
    public void aMenuRowOpensItsScreen() {
        MainActivity activity = start();
        // With the hint set visible, tapping the Words row must start WordActivity and leave
        // menuOpen false.
        activity.setHintVisible(true);
        StudyActivity.wordsText.performClick();
        assertEquals(WordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(StudyActivity.menuOpen);
    }

    @Test
    public void backOpensTheSideMenuAndClosesItWhenOpen() {
        MainActivity activity = start();
        // Back is taken over by the menu: the first press opens it, the second closes it, and the
        // activity is finishing after neither.
        activity.onBackPressed();
        assertTrue(StudyActivity.menuOpen);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertFalse(StudyActivity.menuOpen);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void afterTheFirstReplyOfANewDeviceTheCounterShowsTheGrantedPoints() throws Exception {
        // The launch runs against a new device; waiting for APP_POWER_REVEALED_BOOL makes sure the
        // reply has been handled before the counter is read as 35.
        StudyServerRule.newDevice();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertTrue(StudyServerRule.waitFor(() -> PreferenceApplication.readBoolean("APP_POWER_REVEALED_BOOL")));
        start();
        assertEquals("35", StudyActivity.powerText.getText().toString());
    }

    @Test
    public void aLetterSpendsAPointAndWithoutPointsTheUnpaidUserSeesThePaywall() {
        // With exactly one point, the letter at index 1 spends it: the points go 1 to 0, the
        // counter shows "0", "B" becomes the letter to recognize, and no dialog opens.
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", 1);
        MainActivity activity = start();
        activity.letterButtons.get(1).performClick();
        assertEquals(0, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
        assertEquals("0", StudyActivity.powerText.getText().toString());
        assertEquals("B", StudyActivity.recognizedSyllable);
        assertNull(ShadowDialog.getLatestDialog());

        // With no points left, the next letter is refused: the points stay 0, the letter stays
        // "B", and a non-premium user sees an AlertDialog.
        activity.letterButtons.get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(StudyActivity.isPremiumUser());
        assertEquals(0, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
        assertEquals("B", StudyActivity.recognizedSyllable);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void spokenAndWrittenAnswersAreComparedWithTheShownLetter() throws Exception {
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", 5);
        MainActivity activity = start();
        activity.letterButtons.get(1).performClick();
        // Each toggleVoiceAgain starts a new listen, so getLatestSpeechRecognizer returns the
        // recognizer that gets the results; "d" for "B" is rejected, while a lowercase "b" is
        // accepted.
        activity.toggleVoiceAgain();
        Bundle said = new Bundle();
        said.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("d")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(said);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Try again"));
        assertFalse(ShadowToast.getTextOfLatestToast().contains("Correct"));
        said.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("b")));
        activity.toggleVoiceAgain();
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(said);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Correct\nB"));

        // Clearing the toasts lets the loop below wait for a new one, not the voice answer's.
        ShadowToast.reset();
        activity.toggleHandwritingAgain();
        // One stroke: down at (100,100), nine moves of +20 x and +30 y every 10 ms (the ninth at
        // (280,370)), and up at (300,400) at 100 ms.
        long t = SystemClock.uptimeMillis();
        StudyActivity.inkView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i < 10; i++) {
            StudyActivity.inkView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100 + i * 20, 100 + i * 30, 0));
        }
        StudyActivity.inkView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 400, 0));
        // Each pass moves the looper on 1.1 s and sleeps 50 ms of real time for work off the main
        // thread, at most 20 passes, and stops once any toast exists.
        for (int i = 0; i < 20 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            Thread.sleep(50);
        }
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Correct\nB"));
        // After a correct written answer the ink view has been taken off the screen.
        assertNull(StudyActivity.inkView.getParent());
    }
}
