/*
 * Tests for the info screen and the intro, run against the stub study server. Building
 * LaunchActivity fetches gallery pictures into the files directory; the info screen then shows
 * them as images together with the buy button's text. Choosing a language in the spinner saves its
 * code and rebuilds the page with the spinner on that language. The intro refuses an empty
 * nickname; with one, it saves it, marks the intro as shown and starts WordActivity.
 */
package com.selrotra.emilia_alphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.translation.ScreenHelper;
import app.translation.ViewIds;
import stub.server.StudyServerRule;

/** The settings screen's language spinner and the intro's nickname. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule public final StudyServerRule server = new StudyServerRule();

    @Test
    public void theServersGalleryPicturesAndBuyTextsShow() throws Exception {
        StudyServerRule.newDevice();
        // The test waits for the picture files "11" and "21" to exist rather than for a fixed
        // time.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // The gallery's pictures are named "11" and "21", a number the resources must not take for an id.
        assertTrue(StudyServerRule.waitFor(() -> new File(ScreenHelper.getFilesDirPath() + "11").exists()
                && new File(ScreenHelper.getFilesDirPath() + "21").exists()));
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // Only ImageView children are counted, and each must hold a drawable; other gallery
        // children are ignored.
        int pictures = 0;
        for (int i = 0; i < info.galleryLayout.getChildCount(); i++) {
            View child = info.galleryLayout.getChildAt(i);
            if (child instanceof ImageView) {
                assertTrue(((ImageView) child).getDrawable() != null);
                pictures++;
            }
        }
        assertEquals(2, pictures);
        assertEquals("\u25b9\ufe0e Buy the app and study without limits", ((Button) info.contentLayout.findViewById(ViewIds.buyButtonId)).getText().toString());
    }

    @Test
    public void changingTheLanguageInTheSettingsSavesIt() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // The index is found by language code, because the list's order is not fixed here.
        int korean = -1;
        for (int i = 0; i < ScreenHelper.langList.size(); i++) {
            if (ScreenHelper.langList.get(i).code.equals("ko_KR")) {
                korean = i;
            }
        }
        info.languageSpinner.setSelection(korean);
        // Idling for 500 ms lets the saving and the rebuild that the selection triggers both run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("ko_KR", PreferenceApplication.readString("LANGUAGE_CODE_SELECTED_STRING"));
        // The page is built anew, its spinner on the saved language.
        assertEquals(korean, info.languageSpinner.getSelectedItemPosition());
    }

    @Test
    public void theIntroRefusesAnEmptyNicknameAndOpensTheWordsWithOne() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // With no nickname entered, the click shows a toast, starts no activity and leaves the
        // intro unmarked.
        intro.okButton.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Enter Nickname for Game"));
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertFalse(PreferenceApplication.readBoolean("APP_SHOWED_INTRO_BOOL"));

        // The trailing newline is stripped before the name is saved.
        intro.nicknameEdit.setText("Anna\n");
        intro.okButton.performClick();
        assertEquals("Anna", PreferenceApplication.readString("APP_USER_NAME_STRING"));
        assertTrue(PreferenceApplication.readBoolean("APP_SHOWED_INTRO_BOOL"));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(WordActivity.class.getName(), next.getComponent().getClassName());
    }
}
