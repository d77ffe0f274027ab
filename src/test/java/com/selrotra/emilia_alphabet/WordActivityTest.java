package com.selrotra.emilia_alphabet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.translation.ScreenHelper;
import app.translation.StudyActivity;

@RunWith(RobolectricTestRunner.class)
public class WordActivityTest {
    @Rule public final AppThreadsRule appThreads = new AppThreadsRule();
    private WordActivity screen;

    @Before
    public void start() {
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", 5);
        StudyActivity.wordSetList = new ArrayList<>();
        ScreenHelper.wordList = new ArrayList<>(); // an earlier test's fetched words stay in the static list
        ScreenHelper.textToSpeech = null; // each test's screen starts its own engine
        screen = Robolectric.buildActivity(WordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what background threads post to the main looper until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static String spoken() {
        return shadowOf(ScreenHelper.textToSpeech).getLastSpokenText();
    }

    @Test
    public void choosingAWordSpeaksItAndSpendsAPoint_thePictureReplaysIt() {
        screen.wordImages.get(1).performClick();
        assertEquals("Brot", spoken());
        assertEquals("BROT", screen.wordText.getText().toString());
        assertEquals("bread", screen.translationText.getText().toString());
        assertEquals(4, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
        assertEquals("1", screen.playCountText.getText().toString());

        screen.wordImage.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(3, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
        assertEquals("2", screen.playCountText.getText().toString());
    }

    @Test
    public void theWordSetSpinnerChangesTheGrid_andTheShownWordReplays() {
        assertEquals(6, screen.wordImages.size());
        screen.wordImages.get(2).performClick();
        screen.wordSetSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", PreferenceApplication.readString("WORD_SET_LAST_DIV_STRING"));
        assertEquals(6, screen.wordImages.size());
        assertEquals("Hund", screen.wordLabels.get(0).getText().toString());
        assertEquals("HUND", screen.wordText.getText().toString());

        screen.wordText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Hund", spoken());
    }

    @Test
    public void autoPlayStepsThroughTheWords() throws InterruptedException {
        screen.autoPlayButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> "Brot".equals(spoken()));
        assertEquals("Brot", spoken());
        screen.autoPlayButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(false, screen.autoPlaying);
    }

    @Test
    public void autoPlayRestartedWithinAStepRunsOnce_andItsEndClearsTheToggle() {
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", 10);
        screen.wordImages.get(4).performClick();
        for (int tap = 0; tap < 3; tap++) { // on, off and on again before the first step's 2 s end
            screen.autoPlayButton.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        AppThreadsRule.waitForTheAppsWork();
        // Word 4 by tap, by each start, then word 5 once: the first loop stopped.
        assertEquals(6, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
        assertEquals(false, screen.autoPlaying);
    }
}
