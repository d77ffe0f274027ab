/*
 * Robolectric tests of LaunchActivity's setup pages and of how it routes a later launch. launch
 * builds the activity and returns only once its server requests and other app threads are done.
 * tap clicks a control and gives the looper 500 ms for its click animation. title reads the page
 * heading, whose number prefix identifies the page. The tests walk the six setup pages, check the
 * nickname rules, and check that a saved last screen is reopened together with a reminder's
 * extras.
 */
package com.selrotra.emilia_alphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.Voice;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

import app.translation.ScreenHelper;
import app.translation.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    @Rule public final AppThreadsRule appThreads = new AppThreadsRule();

    private static LaunchActivity launch(Intent intent) {
        // A null intent is accepted; the tests pass null where no extras matter.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        // The launch's server requests are answered (or refused) before the test goes on.
        AppThreadsRule.waitForTheAppsWork();
        return activity;
    }

    /** Taps a control of the current page and lets its click animation end. */
    private static void tap(LaunchActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String title(LaunchActivity activity) {
        return activity.titleView.getText().toString();
    }

    @Test
    public void theLauncherShowsTheFirstSetupPage() {
        Context app = RuntimeEnvironment.getApplication();
        // Uses the package's launcher intent, as the home screen would send it.
        LaunchActivity activity = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Page 1 is the font page: it lists fonts and has a next button.
        assertTrue(title(activity).startsWith("1."));
        assertFalse(activity.fontViews.isEmpty());
        assertNotNull(activity.findViewById(ViewIds.FONT_NEXT));
    }

    @Test
    public void sixPagesWithANicknameOpenMainActivity() {
        // Adds a German voice that the voice page selects and later saves by name.
        ShadowTextToSpeech.addVoice(new Voice("de-de-x-local", Locale.GERMANY, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, null));
        LaunchActivity activity = launch(null);
        // Clicking the third font saves index 2.
        activity.fontViews.get(2).performClick();
        assertEquals(2, PreferenceApplication.readInt("FONT_INDEX_INT"));
        tap(activity, ViewIds.FONT_NEXT);
        assertTrue(title(activity).startsWith("2."));
        // Reaching page 2 selects the added voice and speaks a sample.
        assertEquals("de-de-x-local", PreferenceApplication.readString("VOICE_NAME_SELECTED_STRING"));
        assertNotNull(shadowOf(ScreenHelper.textToSpeech).getLastSpokenText());
        // Back returns to page 1, and pressing next again moves on.
        tap(activity, ViewIds.VOICE_BACK);
        assertTrue(title(activity).startsWith("1."));
        tap(activity, ViewIds.FONT_NEXT);
        tap(activity, ViewIds.VOICE_NEXT);
        // The mode before the switch is recorded so the check works as a flip in either direction.
        boolean colourful = ScreenHelper.darkMode;
        tap(activity, ViewIds.COLOR_SWITCH);
        assertEquals(!colourful, ScreenHelper.darkMode);
        // The theme preference is -1 when the switch turns dark mode off and 1 when it turns it
        // on. For example, darkMode true before the tap becomes false and stores -1.
        assertEquals(colourful ? -1 : 1, PreferenceApplication.readInt("APP_THEME_SPLENDID_INT"));
        tap(activity, ViewIds.COLOR_NEXT);
        assertTrue(title(activity).startsWith("4."));
        // Pages 4 and 5 only need their next buttons pressed.
        tap(activity, ViewIds.NOTIF_NEXT);
        assertTrue(title(activity).startsWith("5."));
        tap(activity, ViewIds.KIDS_NEXT);
        assertTrue(title(activity).startsWith("6."));
        activity.nicknameEdit.setText("Mia");
        // Start on page 6 saves the nickname, sets LAST_VIEW_INT to 0, opens MainActivity and
        // finishes this screen.
        tap(activity, ViewIds.START_BUTTON);
        assertEquals("Mia", PreferenceApplication.readString("APP_USER_NAME_STRING"));
        assertEquals(0, PreferenceApplication.readInt("LAST_VIEW_INT"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        LaunchActivity activity = launch(null);
        // Jumps straight to the nickname page, leaving the field empty.
        LaunchActivity.showNicknamePage(activity);
        tap(activity, ViewIds.START_BUTTON);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Nickname is empty"));
        // The refusal saves no last screen and starts no other screen.
        assertFalse(PreferenceApplication.containsKey("LAST_VIEW_INT"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aNicknameIsSavedWithoutItsLineBreaks() {
        LaunchActivity activity = launch(null);
        LaunchActivity.showNicknamePage(activity);
        // A line break inside the name is dropped, so Mi\na is saved as Mia.
        activity.nicknameEdit.setText("Mi\na");
        tap(activity, ViewIds.START_BUTTON);
        assertEquals("Mia", PreferenceApplication.readString("APP_USER_NAME_STRING"));
    }

    @Test
    public void aLaterLaunchReopensTheLastScreenWithTheRemindersWord() {
        // A saved last screen of 5 routes this relaunch to Word02Activity.
        PreferenceApplication.writeInt("LAST_VIEW_INT", 5);
        // The reminder's word and div extras are copied into APP_NOTI_WORD and APP_NOTI_DIV.
        Intent reminder = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class)
                .putExtra("notifId", "notifId").putExtra("NOTIF_PEDING_WORD", "Haus").putExtra("NOTIF_PEDING_DIV", "house");
        LaunchActivity activity = launch(reminder);
        assertEquals(Word02Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Haus", PreferenceApplication.readString("APP_NOTI_WORD"));
        assertEquals("house", PreferenceApplication.readString("APP_NOTI_DIV"));
    }
}
