/*
 * Tests for the number screens, using LetterScreensTest's helpers to idle the looper, read spoken
 * text and points, and drag. A tap on a number button speaks its word, shows the number and the
 * word, and charges a point. A horizontal drag from the last card wraps to index 0, saves it and
 * charges a point, and the speech for that card is awaited from its thread.
 */
package com.selrotra.emilia_alphabet;

import static com.selrotra.emilia_alphabet.LetterScreensTest.drag;
import static com.selrotra.emilia_alphabet.LetterScreensTest.idle;
import static com.selrotra.emilia_alphabet.LetterScreensTest.pointsLeft;
import static com.selrotra.emilia_alphabet.LetterScreensTest.spoken;
import static com.selrotra.emilia_alphabet.LetterScreensTest.waitForSpeech;
import static org.junit.Assert.assertEquals;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberScreensTest {
    @Rule public final AppThreadsRule appThreads = new AppThreadsRule();

    @Test
    public void tapOnANumberSpeaksItsWordAndSpendsAPoint() {
        // Five stored points let the tap spend one: 5 becomes 4.
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", 5);
        NumberActivity screen = Robolectric.buildActivity(NumberActivity.class).setup().get();
        idle();

        // The grid holds 1 to 100 and then 0, so the 21st button is "21".
        screen.numberButtons.get(20).performClick();
        idle();
        assertEquals("einundzwanzig", spoken());
        assertEquals(4, pointsLeft());
        assertEquals("4", screen.powerCountView.getText().toString());
        assertEquals("21", screen.numberDisplay.getText().toString());
        assertEquals("einundzwanzig", screen.wordDisplay.getText().toString());
        assertEquals("1", screen.playCountView.getText().toString());
    }

    @Test
    public void swipePastTheLastCardWrapsToZero() throws InterruptedException {
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", 5);
        // Storing 100 opens the screen on the last card, shown as "hundert"; restoring it leaves
        // the points at 5.
        PreferenceApplication.writeInt("NUMBER02_LAST_NUMBER_INT", 100);
        Number02Activity screen = Robolectric.buildActivity(Number02Activity.class).setup().get();
        idle();
        assertEquals("hundert", screen.numberView.getText().toString());
        assertEquals(5, pointsLeft());

        // A 60-pixel horizontal drag moves one card on; from 100 the index wraps to 0 and is
        // saved.
        drag(screen.horizontalScrollView, 60, 0);
        assertEquals(0, screen.currentIndex);
        assertEquals(0, PreferenceApplication.readInt("NUMBER02_LAST_NUMBER_INT"));
        // At index 0 the view's text is the literal string "null", and the test pins that value.
        assertEquals("null", screen.numberView.getText().toString());
        assertEquals(4, pointsLeft());
        waitForSpeech("0");
    }
}
