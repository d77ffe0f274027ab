package com.selrotra.emilia_alphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.translation.StudyActivity;

@RunWith(RobolectricTestRunner.class)
public class StudyActivityTest {
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    @Test
    public void aMenuRowOpensItsScreen() {
        MainActivity activity = start();
        activity.setHintVisible(true);
        StudyActivity.wordsText.performClick();
        assertEquals(WordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(StudyActivity.menuOpen);
    }

    @Test
    public void aLetterSpendsAPointAndWithoutPointsTheUnpaidUserSeesThePaywall() {
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", 1);
        MainActivity activity = start();
        activity.letterButtons.get(1).performClick();
        assertEquals(0, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
        assertEquals("0", StudyActivity.powerText.getText().toString());
        assertEquals("B", StudyActivity.recognizedSyllable);
        assertNull(ShadowDialog.getLatestDialog());

        activity.letterButtons.get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(StudyActivity.isPremiumUser());
        assertEquals(0, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
        assertEquals("B", StudyActivity.recognizedSyllable);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
