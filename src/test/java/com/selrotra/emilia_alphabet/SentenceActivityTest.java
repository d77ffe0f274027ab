/*
 * Tests for the sentence screen, which lists the sentences of a chosen group and speaks the one
 * tapped. Before each test it stores a server sentence list in which one de_DE sentence appears
 * twice with two translations, five points and a last sentence index of 2, and empties the static
 * lists and the speech engine so each screen loads anew. Spoken text is read through
 * WordActivityTest.spoken.
 */
package com.selrotra.emilia_alphabet;

import static com.selrotra.emilia_alphabet.WordActivityTest.spoken;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.translation.ScreenHelper;
import app.translation.StudyActivity;

@RunWith(RobolectricTestRunner.class)
public class SentenceActivityTest {
    @Rule public final AppThreadsRule appThreads = new AppThreadsRule();
    private SentenceActivity screen;

    @Before
    public void start() {
        // The server sends one German sentence twice, with two translations.
        PreferenceApplication.writeString("SERVER_SENTENCE_SET_LIST_DATA_STRING", "["
                + "{\"de_DE\":\"Hallo.\",\"en_US\":\"Hello.\",\"asdDiv\":\"1\",\"updateTime\":\"20260101000000\"},"
                + "{\"de_DE\":\"Hallo.\",\"en_US\":\"Hi.\",\"asdDiv\":\"1\",\"updateTime\":\"20260101000000\"}]");
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", 5);
        PreferenceApplication.writeInt("SENTENCE_LAST_SENTENCE_INT", 2);
        // These static lists outlive a single screen, so they're emptied here and the screen
        // builds them again from the stored data.
        ScreenHelper.sentenceList = new ArrayList<>();
        StudyActivity.sentenceSetList = new ArrayList<>();
        ScreenHelper.textToSpeech = null; // each test's screen starts its own engine
        screen = Robolectric.buildActivity(SentenceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String row(int i) {
        return ((TextView) screen.sentenceLayout.getChildAt(i)).getText().toString();
    }

    @Test
    public void choosingAGroupListsItsSentencesOnce_andRestoresTheLastOneFree() {
        // The default group shows four rows when the screen opens.
        assertEquals(4, screen.sentenceLayout.getChildCount());
        assertEquals("Thank you very much.", screen.sentenceText.getText().toString());

        // Position 1 selects group "1", and the selection saves it as
        // SENTENCE_SET_LAST_DIV_STRING.
        screen.divSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", PreferenceApplication.readString("SENTENCE_SET_LAST_DIV_STRING"));
        // Group 1 shows five rows, and although the server sent "Hallo." twice, it appears only
        // once, at row 0.
        assertEquals(5, screen.sentenceLayout.getChildCount());
        assertEquals("Hallo.", row(0));
        assertEquals("Wo ist der Bahnhof?", row(1));
        assertEquals("Sprechen Sie Englisch?", row(4));
        assertEquals("Where is the station?", screen.sentenceText.getText().toString());
        // The points are still 5: switching groups and showing the restored sentence cost nothing.
        assertEquals(5, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
    }

    @Test
    public void aTapSpeaksTheSentenceAndSpendsAPoint_aTapOnItRepeatsIt() {
        screen.divSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 4 is the last of the five rows.
        screen.sentenceLayout.getChildAt(4).performClick();
        // The speech is checked at once, with no wait.
        assertEquals("Sprechen Sie Englisch?", spoken());
        assertEquals("Do you speak English?", screen.sentenceText.getText().toString());
        assertEquals(4, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
        assertEquals("1", screen.countView.getText().toString());

        screen.sentenceText.performClick();
        // Idling for 200 ms lets the repeat run: the points go from 4 to 3 and the count from 1 to
        // 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(3, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
        assertEquals("2", screen.countView.getText().toString());
    }
}
