/*
 * Robolectric tests for the two letter screens: a tap on a letter speaks it and charges one point
 * from the stored points, and a drag on the vertical scroller moves to the next letter, wrapping
 * from the last to the first. The static helpers idle the main looper, read the last text the
 * shared speech engine spoke, read the stored points and fake a drag; NumberScreensTest imports
 * them too. Each test writes the preference values it needs before building its activity, so the
 * screen finds them while it is being set up.
 */
package com.selrotra.emilia_alphabet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import app.translation.ScreenHelper;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LetterScreensTest {
    @Rule public final AppThreadsRule appThreads = new AppThreadsRule();
    static void idle() {
        // Runs the main-looper tasks due within the next 200 ms of the fake clock, so work that is
        // posted or briefly delayed has finished before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static String spoken() {
        // Reads the engine held in the static ScreenHelper.textToSpeech field, not one owned by a
        // particular screen.
        return shadowOf(ScreenHelper.textToSpeech).getLastSpokenText();
    }

    static int pointsLeft() {
        return PreferenceApplication.readInt("APP_POWER_LEFT_INT");
    }

    /**
     * A drag of a scroller. The next frame tells the tree's scroll listeners; Robolectric draws no
     * frames, so the test does that part.
     */
    static void drag(View scroller, int x, int y) {
        scroller.scrollTo(x, y);
        // The method is called through reflection; without this call, scrollTo alone would leave
        // the screens' scroll listeners unaware of the move and currentIndex unchanged.
        ReflectionHelpers.callInstanceMethod(scroller.getViewTreeObserver(), "dispatchOnScrollChanged");
        idle();
    }

    /** The swipe's own thread speaks after a few short sleeps in real time. */
    static void waitForSpeech(String text) throws InterruptedException {
        // Polls at most 30 times, about 3 seconds of real time, idling the looper each round, and
        // stops early once the text matches; if it never matches, the assert reports the last
        // spoken text.
        for (int i = 0; i < 30 && !text.equals(spoken()); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(text, spoken());
    }

    @Test
    public void tapOnALetterSpeaksItAndSpendsAPoint() {
        // Five points are stored before setup so the tap has one to spend: 5 becomes 4.
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", 5);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        // Index 1 is the second letter button, which the asserts expect to be B.
        screen.letterButtons.get(1).performClick();
        idle();
        assertEquals("B", spoken());
        assertEquals(4, pointsLeft());
        assertEquals("4", screen.powerText.getText().toString());
        assertEquals("1", screen.playCountView.getText().toString());
        assertEquals("B", screen.upperLetterView.getText().toString());
        assertEquals("b", screen.lowerLetterView.getText().toString());

        // The large letter replays it for another point.
        shadowOf(ScreenHelper.textToSpeech).clearLastSpokenText();
        screen.upperLetterView.performClick();
        idle();
        assertEquals("B", spoken());
        assertEquals(3, pointsLeft());
        assertEquals("2", screen.playCountView.getText().toString());
    }

    @Test
    public void swipePastTheLastLetterWrapsToTheFirst() throws InterruptedException {
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", 5);
        int last = app.messaging.LanguageConfig.alphabet.length - 1;
        // Stores the last valid index so Main02Activity opens on the final letter.
        PreferenceApplication.writeInt("ALPHA02_LAST_LETTER_INT", last);
        Main02Activity screen = Robolectric.buildActivity(Main02Activity.class).setup().get();
        idle();
        // The saved letter comes back without a charge.
        assertEquals(last, screen.currentIndex);
        assertEquals(5, pointsLeft());

        // Scrolling to 100 pixels below letterY moves past the current letter; from index last the
        // next index wraps to 0, which is saved and costs one point (5 to 4).
        drag(screen.verticalScroll, 0, screen.letterY + 100);
        assertEquals(0, screen.currentIndex);
        assertEquals(0, PreferenceApplication.readInt("ALPHA02_LAST_LETTER_INT"));
        assertEquals(4, pointsLeft());
        assertEquals("4", screen.powerCounter.getText().toString());
        // The display shows the lower-case form, while the speech awaited below is the upper-case
        // "A".
        assertEquals("a", screen.letterDisplay.getText().toString());
        waitForSpeech("A");
    }

    @Test
    public void aStoredLetterPastTheAlphabetFallsBackToTheFirst() {
        // alphabet.length is one past the last valid index, so restoring it has to fall back to 0.
        PreferenceApplication.writeInt("ALPHA02_LAST_LETTER_INT", app.messaging.LanguageConfig.alphabet.length);
        Main02Activity screen = Robolectric.buildActivity(Main02Activity.class).setup().get();
        idle();
        assertEquals(0, screen.currentIndex);
    }
}
