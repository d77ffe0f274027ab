// Stand-in for ML Kit's DigitalInkRecognizerImpl: runs the engine on the ink with the given executor.
package com.google.mlkit.vision.digitalink.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import recognition.RecognitionOutput;

public final class DigitalInkRecognizerImpl implements i5.c {
    private final DigitalInkRecognizerJni engine;
    private final i5.h_2 options;
    private final Executor executor;

    public DigitalInkRecognizerImpl(DigitalInkRecognizerJni engine, i5.h_2 options, Executor executor) {
        this.engine = engine;
        this.options = options;
        this.executor = executor;
    }

    /**
     * Unlike ML Kit's recognizer, which reads free text from the ink alone, this stub can only
     * return texts from choices, ranked by the engine.
     */
    @Override
    public Task<RecognitionOutput> recognize(i5.e_2.a_2 ink, List<String> choices) {
        List<i5.k_2> strokes = ink.a.A();
        List<String> expected = new ArrayList<>(choices);
        TaskCompletionSource<RecognitionOutput> result = new TaskCompletionSource<>();
        executor.execute(() -> result.setResult(engine.recognize(strokes, expected, options.maxResultCandidates)));
        return result.getTask();
    }
}
