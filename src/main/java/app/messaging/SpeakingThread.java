/*
 * Repeats the current word aloud on a worker thread until the activity's gameRunning or
 * roundInProgress flag goes false. Each pass speaks unless the activity is in speaking mode, then
 * waits in sixteen 100 ms steps.
 */
package app.messaging;

import android.speech.tts.TextToSpeech;

import app.translation.ScreenHelper;
import app.translation.StudyActivity;
import app.billing.AppUtil;
import com.selrotra.emilia_alphabet.GameActivity;

public class SpeakingThread extends Thread {
    public final GameActivity activity;

    public SpeakingThread(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // An InterruptedException from sleep lands in the catch below, so interrupting this thread
        // also ends it.
        try {
            // Speak the current word, then wait about 1.6 s while the round is still running.
            while(activity.gameRunning && activity.roundInProgress) {
                // In speaking mode nothing is said, but the pause still runs and the loop keeps
                // polling the flags.
                if (!activity.isSpeakingMode()) {
                    // QUEUE_FLUSH drops any utterance still playing, so repeats do not pile up.
                    // currentWord is read again on each pass, so a new word is picked up on the
                    // next repeat.
                    ScreenHelper.textToSpeech.speak(AppUtil.lookupTranslation(activity.currentWord), TextToSpeech.QUEUE_FLUSH,
                            StudyActivity.ttsParams, "com.samplelabs.emilia_german");
                }
                // Checking the flags before every short sleep lets the thread stop within about
                // 100 ms of the round ending, instead of after a whole pause.
                if (!activity.gameRunning || !activity.roundInProgress) break;
                sleep(100);
                if (!activity.gameRunning || !activity.roundInProgress) break;
                sleep(100);
                if (!activity.gameRunning || !activity.roundInProgress) break;
                sleep(100);
                if (!activity.gameRunning || !activity.roundInProgress) break;
                sleep(100);
                if (!activity.gameRunning || !activity.roundInProgress) break;
                sleep(100);
                if (!activity.gameRunning || !activity.roundInProgress) break;
                sleep(100);
                if (!activity.gameRunning || !activity.roundInProgress) break;
                sleep(100);
                if (!activity.gameRunning || !activity.roundInProgress) break;
                sleep(100);
                if (!activity.gameRunning || !activity.roundInProgress) break;
                sleep(100);
                if (!activity.gameRunning || !activity.roundInProgress) break;
                sleep(100);
                if (!activity.gameRunning || !activity.roundInProgress) break;
                sleep(100);
                if (!activity.gameRunning || !activity.roundInProgress) break;
                sleep(100);
                if (!activity.gameRunning || !activity.roundInProgress) break;
                sleep(100);
                if (!activity.gameRunning || !activity.roundInProgress) break;
                sleep(100);
                if (!activity.gameRunning || !activity.roundInProgress) break;
                sleep(100);
                if (!activity.gameRunning || !activity.roundInProgress) break;
                sleep(100);
            }

            interrupt();
        } catch (Exception e) {
        }

    }
}
