/*
 * Robolectric tests of Word02Activity: its horizontal scroller hv steps through the words,
 * wrapping around at the start; an image tap at zero points shows the paywall; a word set that
 * only the server sends can be picked; and the side menu's intro row works. start() saves the
 * points, resets the static word lists and speech engine, and then builds the screen. Swipes are
 * simulated with swipeTo(), and the results are awaited with WordActivityTest's waitFor and spoken
 * helpers.
 */
package com.selrotra.emilia_alphabet;

import static com.selrotra.emilia_alphabet.WordActivityTest.spoken;
import static com.selrotra.emilia_alphabet.WordActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.translation.CommonItem;
import app.translation.ScreenHelper;
import app.translation.StudyActivity;
import app.translation.ViewIds;
import stub.server.StudyServerRule;

@RunWith(RobolectricTestRunner.class)
public class Word02ActivityTest {
    @Rule public final StudyServerRule server = new StudyServerRule();

    /**
     * The points are saved before the build, so the screen reads them when it is created.
     */
    private Word02Activity start(int points) {
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", points);
        StudyActivity.wordSetList = new ArrayList<>();
        ScreenHelper.wordList = new ArrayList<>(); // an earlier test's fetched words stay in the static list
        ScreenHelper.textToSpeech = null; // each test's screen starts its own engine
        Word02Activity screen = Robolectric.buildActivity(Word02Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** A swipe scrolls hv; the window reports the scroll to the tree's listeners on its next draw. */
    private static void swipeTo(Word02Activity screen, int x) {
        // A scroll on its own does not reach the tree's listeners here, so the observer's dispatch
        // is called directly; they run without a draw pass.
        screen.hv.scrollTo(x, 0);
        ReflectionHelpers.callInstanceMethod(screen.hv.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    @Test
    public void aSwipeMovesToTheNextWord_andBackWrapsToTheLast() throws InterruptedException {
        // The first word is APFEL. A swipe to x=100 moves on to BROT, saves index 1, spends one
        // point (5 to 4) and keeps the grid visible.
        Word02Activity screen = start(5);
        assertEquals("APFEL", screen.answer.getText().toString());

        swipeTo(screen, 100);
        waitFor(() -> "BROT".equals(screen.answer.getText().toString()));
        assertEquals("BROT", screen.answer.getText().toString());
        assertEquals(1, PreferenceApplication.readInt("WORD02_LAST_IMAGE_INT"));
        assertEquals(4, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
        assertEquals(View.VISIBLE, screen.grid.getVisibility());

        // Swiping back from BROT returns to APFEL; a second back swipe from the first word wraps
        // around to WASSER, whose saved index is 5.
        swipeTo(screen, 0);
        waitFor(() -> "APFEL".equals(screen.answer.getText().toString()));
        swipeTo(screen, 0);
        waitFor(() -> "WASSER".equals(screen.answer.getText().toString()));
        assertEquals("WASSER", screen.answer.getText().toString());
        assertEquals(5, PreferenceApplication.readInt("WORD02_LAST_IMAGE_INT"));
    }

    @Test
    public void outOfPointsATapShowsThePaywall() {
        // At 0 points, tapping the third image opens a dialog and nothing is spoken.
        Word02Activity screen = start(0);
        screen.wordImages.get(2).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertNull(spoken());
    }

    private static int pixel(Word02Activity screen, int cell) {
        // The pixel at (8,8) of a cell's bitmap is enough to tell two different pictures apart.
        return ((BitmapDrawable) screen.wordImages.get(cell).getDrawable()).getBitmap().getPixel(8, 8);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start draws
    public void aWordSetOnlyTheServerSendsShowsItsWords() throws InterruptedException {
        // A new device is launched first; the wait ends once both the server's common list
        // ("Zuhause") and the word set data ("Haus") are saved, and then once all 30 words are
        // fetched.
        StudyServerRule.newDevice();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertTrue(StudyServerRule.waitFor(() -> PreferenceApplication.readString("SERVER_APP_COMMON_LIST_STRING").contains("Zuhause")
                && PreferenceApplication.readString("SERVER_WORD_SET_LIST_DATA_STRING").contains("Haus")));
        // The first launch has fetched every word and its picture.
        assertTrue(StudyServerRule.waitFor(() -> ScreenHelper.wordList.size() == 30));
        Word02Activity screen = start(5);
        // The row is found by its shown name, "Home"; the loop does not stop, so if several rows
        // matched, the last one would stay selected.
        for (int i = 0; i < screen.division.getCount(); i++) {
            if (((CommonItem) screen.division.getItemAtPosition(i)).name.equals("Home")) {
                screen.division.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Picking Home saves division "2", loads its 10 words and shows HAUS first.
        assertEquals("2", PreferenceApplication.readString("WORD02_SET_LAST_DIV_STRING"));
        assertEquals(10, StudyActivity.wordSetList.size());
        assertEquals("HAUS", screen.answer.getText().toString());
        // Each cell shows its own downloaded picture, not the app icon.
        assertNotEquals(pixel(screen, 0), pixel(screen, 1));
    }

    @Test
    public void theSideMenusIntroRowOpensTheIntro() {
        Word02Activity screen = start(5);
        // The menu is made visible before the intro row, found by ViewIds.id_intro, is tapped; the
        // tap must start IntroActivity.
        screen.setHintVisible(true);
        screen.findViewById(ViewIds.id_intro).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(IntroActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
