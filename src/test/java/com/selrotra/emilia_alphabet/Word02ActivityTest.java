package com.selrotra.emilia_alphabet;

import static com.selrotra.emilia_alphabet.WordActivityTest.spoken;
import static com.selrotra.emilia_alphabet.WordActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.translation.ScreenHelper;
import app.translation.StudyActivity;

@RunWith(RobolectricTestRunner.class)
public class Word02ActivityTest {
    private Word02Activity start(int points) {
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", points);
        StudyActivity.wordSetList = new ArrayList<>();
        ScreenHelper.textToSpeech = null; // each test's screen starts its own engine
        Word02Activity screen = Robolectric.buildActivity(Word02Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** A swipe scrolls hv; the window reports the scroll to the tree's listeners on its next draw. */
    private static void swipeTo(Word02Activity screen, int x) {
        screen.hv.scrollTo(x, 0);
        ReflectionHelpers.callInstanceMethod(screen.hv.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    @Test
    public void aSwipeMovesToTheNextWord_andBackWrapsToTheLast() throws InterruptedException {
        Word02Activity screen = start(5);
        assertEquals("APFEL", screen.answer.getText().toString());

        swipeTo(screen, 100);
        waitFor(() -> "BROT".equals(screen.answer.getText().toString()));
        assertEquals("BROT", screen.answer.getText().toString());
        assertEquals(1, PreferenceApplication.readInt("WORD02_LAST_IMAGE_INT"));
        assertEquals(4, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));

        swipeTo(screen, 0);
        waitFor(() -> "APFEL".equals(screen.answer.getText().toString()));
        swipeTo(screen, 0);
        waitFor(() -> "WASSER".equals(screen.answer.getText().toString()));
        assertEquals("WASSER", screen.answer.getText().toString());
        assertEquals(5, PreferenceApplication.readInt("WORD02_LAST_IMAGE_INT"));
    }

    @Test
    public void outOfPointsATapShowsThePaywall() {
        Word02Activity screen = start(0);
        screen.wordImages.get(2).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertNull(spoken());
    }
}
