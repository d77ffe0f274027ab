/*
 * Tests for the screen that sends messages to the developer, run against the stub study server
 * that StudyServerRule provides. Each test starts as a new device with a stored user name and a
 * freshly built activity. A message is sent by filling the form, clicking the positive button of
 * the confirmation dialog and then polling with waitFor until the list shows the row, because the
 * list fills in asynchronously. Titles carry System.nanoTime() so that rows left by earlier runs
 * against the same server never match.
 */
package com.selrotra.emilia_alphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.translation.CommonItem;
import app.translation.ViewIds;
import stub.server.StudyServerRule;

@RunWith(RobolectricTestRunner.class)
public class MessageToDevActivityTest {
    @Rule public final StudyServerRule server = new StudyServerRule();
    private MessageToDevActivity screen;

    @Before
    public void openTheScreen() {
        StudyServerRule.newDevice();
        PreferenceApplication.writeString("APP_USER_NAME_STRING", "Tester");
        screen = Robolectric.buildActivity(MessageToDevActivity.class).setup().get();
    }

    /**
     * Finds the list button whose text ends with the title, because row text begins with a number
     * prefix such as "20. "; returns null when no row matches, which the delete and private tests
     * use to prove the row is absent.
     */
    private Button row(String title) {
        for (int i = 0; i < screen.messageListLayout.getChildCount(); i++) {
            View v = screen.messageListLayout.getChildAt(i);
            if (v instanceof Button && ((Button) v).getText().toString().endsWith(title)) return (Button) v;
        }
        return null;
    }

    private void send(String title, String message) throws Exception {
        screen.titleInput.setText(title);
        screen.messageInput.setText(message);
        screen.sendButton.performClick();
        // The send button only opens a confirmation; nothing is sent until its positive button is
        // clicked.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // send returns only once the row is listed, so callers can use the row at once.
        assertTrue(StudyServerRule.waitFor(() -> row(title) != null));
    }

    @Test
    public void aSentMessageShowsInTheListAndTheFormIsCleared() throws Exception {
        send("Letters are small " + System.nanoTime(), "The letter buttons are hard to hit.");
        assertEquals("", screen.titleInput.getText().toString());
        assertEquals("", screen.messageInput.getText().toString());
    }

    @Test
    public void anEmptyTitleIsRefused() {
        // Remembers the latest dialog so the test can show that no confirmation opened.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.messageInput.setText("No title here");
        screen.sendButton.performClick();
        // A toast still showing keeps its text above the new one.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Message Title is empty"));
        // The same reference means that no new dialog was shown.
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void deletingOnesOwnMessageRemovesIt() throws Exception {
        String title = "Delete me " + System.nanoTime();
        send(title, "Sent by mistake.");
        // Tapping one's own row opens a detail dialog whose negative button leads to deletion.
        row(title).performClick();
        AlertDialog detail = (AlertDialog) ShadowDialog.getLatestDialog();
        detail.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the detail dialog's click handler post the confirmation dialog before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // A different dialog proves that deletion takes a second, separate confirmation.
        assertFalse(confirm == detail);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(StudyServerRule.waitFor(() -> row(title) == null));
    }

    @Test
    public void aMessageSentAsPrivateShowsNoTitleOnAnotherPhone() throws Exception {
        // The "Private" entry is found by scanning the items' names rather than by a fixed
        // position.
        for (int i = 0; i < screen.privateSpinner.getCount(); i++) {
            if (((CommonItem) screen.privateSpinner.getItemAtPosition(i)).name.equals("Private")) {
                screen.privateSpinner.setSelection(i);
            }
        }
        // Idling lets the spinner's selection listener run before the message is sent.
        shadowOf(Looper.getMainLooper()).idle();
        String title = "Only for the developer " + System.nanoTime();
        send(title, "My e-mail is in here.");

        // A new device plus removing DEVICE_UNIQUE_ID makes the rebuilt screen appear as another
        // phone.
        StudyServerRule.newDevice();
        PreferenceApplication.removeKey("DEVICE_UNIQUE_ID");
        screen = Robolectric.buildActivity(MessageToDevActivity.class).setup().get();
        // The newest row is that message; earlier runs against one server may have sent others.
        assertTrue(StudyServerRule.waitFor(() -> screen.messageListLayout.getChildCount() > 1));
        // On the other phone the row's text ends in "Private message" instead of the title.
        assertTrue(((Button) screen.messageListLayout.getChildAt(0)).getText().toString().endsWith("Private message"));
        assertTrue(row(title) == null);
    }

    @Test
    public void rowsAreNumberedAcrossPages() throws Exception {
        // Twenty sends fill two pages of ten rows each.
        for (int i = 1; i <= 20; i++) {
            send("Note " + i + " " + System.nanoTime(), "Text " + i);
        }
        // The next button asks for page 2, which arrives asynchronously.
        screen.findViewById(ViewIds.nextButtonId).performClick();
        // Page 2 holds rows 11 to 20.
        assertTrue(StudyServerRule.waitFor(() -> screen.messageListLayout.getChildCount() > 9
                && ((Button) screen.messageListLayout.getChildAt(9)).getText().toString().startsWith("20. ")));
    }
}
