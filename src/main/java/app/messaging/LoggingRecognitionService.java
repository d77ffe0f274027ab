/*
 * Answers each of the recognizer's start, stop and cancel calls only by showing a long toast that
 * names the event. None of the three uses the listener it is given, so no results or errors go
 * back to the caller.
 */
package app.messaging;

import android.content.Intent;
import android.speech.RecognitionService;
import android.widget.Toast;

import com.selrotra.emilia_alphabet.SetViewActivity;

import app.billing.AppUtil;

public class LoggingRecognitionService extends RecognitionService {
    public LoggingRecognitionService(SetViewActivity activity) {
    }

    @Override
    public void onStartListening(Intent recognizerIntent, Callback listener) {
        AppUtil.showToast("sound onStartListening", Toast.LENGTH_LONG);
    }

    @Override
    public void onStopListening(Callback listener) {
        AppUtil.showToast("sound onStopListening", Toast.LENGTH_LONG);
    }

    @Override
    public void onCancel(Callback listener) {
        AppUtil.showToast("sound onCancel", Toast.LENGTH_LONG);
    }
}
