/*
 * Robolectric tests that play GameActivity's quiz. openGame seeds the points and nickname and
 * builds the activity, chooseType picks the game type on the first spinner, and start presses
 * START. Answers come in as a touch, typed text with Enter, or a shadow speech result. The reveal
 * after each answer runs on its own thread, so waitFor alternates real sleep with looper time
 * until the next round is dealt. The last game test carries a finished game through the review
 * panel, a ranking reply handled by ExamResultCallback, and GameRecordActivity's list. The
 * nickname test drives GameRecordActivity directly.
 */
package com.selrotra.emilia_alphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import app.messaging.ExamResultCallback;
import app.security.Crypto;
import app.translation.CommonItem;
import app.translation.ScreenHelper;
import app.translation.StudyActivity;
import app.translation.WordItem;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import app.billing.AppUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * JUnit runs this rule's after() once stopGame has run, so the round threads stopped there are
     * waited for before the next test.
     */
    @Rule public final AppThreadsRule appThreads = new AppThreadsRule();
    /**
     * Stays null in tests that never call openGame, which stopGame checks before stopping.
     */
    private GameActivity game;

    private static void idle() {
        // Advances the main looper's clock by 200 ms, running every callback that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The reveal of an answer sleeps on its own thread; this waits for it in real time. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 checks, each after 100 ms of real sleep and 200 ms of looper time, so about
        // 10 s of real time before the timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
        // Checks again after the loop, so a condition that comes true on the last step still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The quiz opens after the first screen has granted today's bonus points. */
    private void openGame(int points) {
        ScreenHelper.grantRechargeBonus();
        // This write follows the grant, so the points equal the argument exactly, whatever the
        // grant added.
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", points);
        PreferenceApplication.writeString("APP_USER_NAME_STRING", "Tester");
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
    }

    /** Picks a game type on the first spinner, as the player does. */
    private void chooseType(int position) {
        game.fromLanguageSpinner.setSelection(position);
        idle();
        // The spinner position is saved as the game type. These tests use 0 for letters, 2 for
        // dictation and 3 for speech.
        assertEquals(position, PreferenceApplication.readInt("GAME_TYPE_INT"));
    }

    private void start() {
        game.startButton.performClick();
        idle();
        // Fails here if the click did not start a game, as happens with no points.
        assertTrue(game.gameRunning);
    }

    private void touch(View card) {
        // The centre of the card is its top-left corner plus half the shared card width and
        // height. For example, a card at (40, 100) that is 200 wide and 120 high is touched at
        // (140, 160).
        float x = card.getX() + GameActivity.cardWidth / 2f, y = card.getY() + GameActivity.cardHeight / 2f;
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, and it goes to the game root rather than the card. The score
        // checks that follow show that the down alone counts as an answer.
        game.gameRoot.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private void type(String text) {
        game.answerInput.setText(text);
        // The Enter key submits the text set on the line before.
        game.answerInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** An answer's reveal runs on its own thread through real-time pauses; appThreads waits for it. */
    @After
    public void stopGame() {
        // Passing false stops a running game, so its round threads can end.
        if (game != null) game.toggleGame(false);
    }

    @Test
    public void letterGameTouchedOnCardZeroScoresAndDealsTheNextRound() throws Exception {
        // 20 points let a free user start a game.
        openGame(20);
        chooseType(0);
        start();
        assertEquals(View.VISIBLE, GameActivity.cardLayouts[0].getVisibility());
        // The first round's word, checked later as the correct answer shown on button zero.
        String first = game.currentWord;

        touch(GameActivity.cardLayouts[0]);
        // Only a lower bound of 30 is checked for a right answer.
        assertTrue(game.score >= 30);
        // The next round is dealt only after the reveal thread has finished.
        waitFor(() -> game.roundInProgress);

        // The status shows the correct count over the round number: one right in round 1 of 3.
        // That matches the two rounds still to play.
        assertEquals("1\n1/3", game.statusText.getText().toString());
        assertEquals(first, GameActivity.correctButtons[0].getText().toString());
        assertEquals(View.VISIBLE, GameActivity.cardLayouts[0].getVisibility());
        assertEquals(2, game.roundsRemaining);

        // The same button stops the game.
        game.startButton.performClick();
        idle();
        assertFalse(game.gameRunning);
        assertEquals(View.GONE, GameActivity.cardLayouts[0].getVisibility());
        assertTrue(game.fromLanguageSpinner.isEnabled());
    }

    @Test
    public void typedDictationAnswerScoresOnlyWhenRightIgnoringCase() throws Exception {
        openGame(20);
        // Dictation shows pictured words: the downloaded pictures are files named by word key.
        ScreenHelper.wordList = ScreenHelper.loadWordList();
        for (WordItem item : ScreenHelper.wordList) {
            try (FileOutputStream out = new FileOutputStream(ScreenHelper.getFilesDirPath() + item.key)) {
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        chooseType(2);
        // The second spinner picks level 1, which is saved as GAME_LEVEL_INT.
        game.toLanguageSpinner.setSelection(1);
        idle();
        assertEquals(1, PreferenceApplication.readInt("GAME_LEVEL_INT"));
        start();
        assertEquals(View.VISIBLE, game.answerInput.getVisibility());
        // The hint masks each character with an asterisk, so Haus shows as ****.
        assertEquals(game.currentWord.replaceAll(".", "*"), game.hintText.getText().toString());

        // The word with an extra x is wrong and leaves the score at 0.
        type(game.currentWord + "x");
        assertEquals(0, game.score);
        waitFor(() -> game.roundInProgress);
        // No correct answers in round 1 of 5; this dictation game at level 1 counts five rounds,
        // where the letter game counted three.
        assertEquals("0\n1/5", game.statusText.getText().toString());

        String word = game.currentWord;
        char c = word.charAt(0);
        // The next word with its first letter's case flipped, such as haus for Haus, still scores,
        // which shows the comparison ignores case.
        type((Character.isUpperCase(c) ? Character.toLowerCase(c) : Character.toUpperCase(c)) + word.substring(1));
        assertTrue(game.score >= 30);
    }

    @Test
    public void spokenAnswerScores() throws Exception {
        openGame(20);
        chooseType(3);
        start();
        // In speech mode, starting the game leaves the recognizer in a static field on
        // StudyActivity.
        SpeechRecognizer recognizer = StudyActivity.speechRecognizer;
        assertNotNull(recognizer);
        Bundle results = new Bundle();
        // The results list a wrong guess before the word. The hit still scores, so candidates
        // after the first are checked too.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("nein", game.currentWord)));
        shadowOf(recognizer).triggerOnResults(results);
        assertTrue(game.score >= 30);
        waitFor(() -> game.roundInProgress);
        assertEquals("1\n1/3", game.statusText.getText().toString());
    }

    @Test
    public void withoutPointsAFreeUserCannotStart() {
        // With zero points, pressing START shows a dialog instead of starting a game.
        openGame(0);
        game.startButton.performClick();
        idle();
        assertFalse(game.gameRunning);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void finishedGameRecordShowsInGameRecordsNewestFirst() throws Exception {
        openGame(20);
        chooseType(0);
        start();
        // Three touches on card zero play all three rounds. Each one waits until that answer is
        // counted and either the next round is dealt or the game has ended.
        for (int round = 1; round <= 3; round++) {
            touch(GameActivity.cardLayouts[0]);
            // Copied into an effectively final local so the lambda can read it.
            int answered = round;
            waitFor(() -> game.answeredCount == answered && (game.roundInProgress || !game.gameRunning));
        }
        assertFalse(game.gameRunning);
        // The score's request is answered (or refused) before the review is used.
        AppThreadsRule.waitForTheAppsWork();
        // Once the game ends, the review panel is attached to the game root.
        assertSame(game.gameRoot, game.reviewPanel.getParent());
        // The review panel: a tapped slot shows its answer and spends a point.
        int points = PreferenceApplication.readInt("APP_POWER_LEFT_INT");
        GameActivity.correctSlots[0].performClick();
        // The tap's work is given real time, then looper time, before its text is checked.
        Thread.sleep(200);
        idle();
        assertEquals(GameActivity.correctButtons[0].getText().toString(), game.reviewTextView.getText().toString());
        assertEquals(points - 1, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));

        // sendExamResult posted the score; the study server answers with the week's ranking,
        // sealed under the request time and device id. An earlier dictation game is answered first.
        String key = PreferenceApplication.readString("SERVER_TEMP_SEND_EXAM_REQ_SEC") + StudyActivity.getDeviceToken();
        // Checked to be non-empty, so the key is not the token alone.
        assertFalse(PreferenceApplication.readString("SERVER_TEMP_SEND_EXAM_REQ_SEC").isEmpty());
        String rank = "[{\"yourRank\":5,\"totalCount\":40,\"avgScore\":\"120\"}]";
        String top = "[{\"topName\":\"Ada\",\"topScore\":\"900\"}]";
        String last = "[{\"lastName\":\"Bo\",\"lastScore\":\"80\",\"playedTime\":\"10:00\"}]";
        // The reply is built like the server's: resultCode 0, an empty message, and the three
        // lists each sealed with Crypto.encrypt under the key.
        String reply = new JSONObject().put("resultCode", 0).put("resultMessage", "")
                .put("topUserList", Crypto.encrypt(key, top)).put("examRank", Crypto.encrypt(key, rank))
                .put("lastUser", Crypto.encrypt(key, last)).toString();
        // Handled in this order, the score-100 dictation record ends up second in the list and
        // this game's record first, as the records checks below show.
        new ExamResultCallback(game, StudyActivity.getDeviceToken(),
                new JSONObject().put("examResult", "100").put("gameType", "2")).onResult(reply);
        new ExamResultCallback(game, StudyActivity.getDeviceToken(),
                new JSONObject().put("examResult", "" + game.score).put("gameType", "0")).onResult(reply);
        // The hall of fame is filled from topUserList as name : score.
        assertTrue(game.reviewDetailText.getText().toString().contains("Ada : 900"));
        // Rank 5 offers the third bonus tier.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        // The expected points are the amount before the review, minus the point spent on it, plus
        // ScreenHelper.getQuiz03Points().
        assertEquals(points - 1 + ScreenHelper.getQuiz03Points(), PreferenceApplication.readInt("APP_POWER_LEFT_INT"));

        game.closeButton.performClick();
        idle();
        // The records button's intent is captured rather than launched, then used to build
        // GameRecordActivity.
        game.recordsButton.performClick();
        idle();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(GameRecordActivity.class.getName(), intent.getComponent().getClassName());
        // The static level is set to 0 before the records screen is built, and again at the end,
        // so no later test inherits another value.
        StudyActivity.gameLevel = 0;
        GameRecordActivity records = Robolectric.buildActivity(GameRecordActivity.class, intent).setup().get();
        idle();
        // The spinner lists records newest first, so item 0 is this game's record and item 1 the
        // dictation one.
        CommonItem newest = (CommonItem) records.recordSpinner.getAdapter().getItem(0);
        CommonItem older = (CommonItem) records.recordSpinner.getAdapter().getItem(1);
        // Labels read as number, SCORE, score and type, for example 1. SCORE : 35 LETTER.
        assertTrue(newest.name, String.valueOf(newest.name).startsWith("1. SCORE : " + game.score + " LETTER"));
        assertTrue(String.valueOf(older.name).startsWith("2. SCORE : 100 DICTATION"));
        // The rank 5 of 40 from the reply.
        assertTrue(records.recordView.getText().toString().contains("Ranking : 5 / 40"));
        assertTrue(records.hallOfFameView.getText().toString().contains("1. Ada : 900"));

        // Choosing the older record shows its detail.
        records.recordSpinner.setSelection(1);
        idle();
        assertTrue(records.recordView.getText().toString().startsWith("MY RECORD : 100\n"));
        StudyActivity.gameLevel = 0;
    }

    @Test
    public void nicknameEditorRefusesEmptyAndSavesOnOk() {
        PreferenceApplication.writeString("APP_USER_NAME_STRING", "Tester");
        GameRecordActivity records = Robolectric.buildActivity(GameRecordActivity.class).setup().get();
        idle();
        AppUtil.pendingToastText = "";
        // Whitespace alone counts as empty: a toast is shown and no confirm dialog opens.
        records.nicknameEdit.setText("  ");
        records.changeNicknameButton.performClick();
        assertEquals("Nickname is empty", ShadowToast.getTextOfLatestToast());
        // Either no dialog was ever shown or the latest one is closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        records.nicknameEdit.setText("Neo");
        // A valid name opens a confirm dialog, and its neutral button saves the name.
        records.changeNicknameButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("Neo", PreferenceApplication.readString("APP_USER_NAME_STRING"));
        // The saved name is also put back in the edit field.
        assertEquals("Neo", records.nicknameEdit.getText().toString());
    }
}
