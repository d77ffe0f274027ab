package com.selrotra.emilia_alphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.translation.StudyActivity;

@RunWith(RobolectricTestRunner.class)
public class HandwritingGameTest {
    @Rule public final AppThreadsRule appThreads = new AppThreadsRule();

    /**
     * Write mode (game type 4): the language's model is downloaded through ModelManager, and a
     * written answer reaches GameActivity.onSpeechUpdate as a hit.
     */
    @Test
    public void strokesOnTheInkViewComeBackToTheGame() {
        // A returning player whose last screen was the game, in write mode; START deals the card.
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", 5);
        PreferenceApplication.writeString("APP_USER_NAME_STRING", "Emma");
        PreferenceApplication.writeInt("GAME_TYPE_INT", 4);
        PreferenceApplication.writeInt("LAST_VIEW_INT", 7);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppThreadsRule.waitForTheAppsWork();
        Intent next = shadowOf(launch).getNextStartedActivity();
        GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        game.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(StudyActivity.inkView.getParent());
        // The model was checked and, unless an earlier game got it, downloaded through the download
        // callbacks, which log each outcome.
        assertTrue(ShadowLog.getLogsForTag("ModelDownload").stream().anyMatch(
                item -> item.msg.endsWith("DOWNLOAD_SUCCEEDED") || item.msg.endsWith("IS_MODEL_DOWNLOADED_TRUE")));
        String target = StudyActivity.recognizedSyllable;
        // The target written the way the recognizer reads it: one stroke per character, each
        // character 60 wide and 100 high.
        long t = SystemClock.uptimeMillis();
        for (int c = 0; c < target.length(); c++) {
            float x = 100 + 60 * c;
            StudyActivity.inkView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
            StudyActivity.inkView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 30, 150, 0));
            StudyActivity.inkView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 60, 200, 0));
        }
        // Recognition waits for a 1 s pause after the last stroke.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(0, PreferenceApplication.readInt("UNLOCK_PLAYED_NUM_INT"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, PreferenceApplication.readInt("UNLOCK_PLAYED_NUM_INT"));
        assertEquals(1, PreferenceApplication.readInt("UNLOCK_CORRECT_NUM_INT"));
        // Stopping ends the round threads; appThreads waits for them.
        game.toggleGame(false);
    }
}
