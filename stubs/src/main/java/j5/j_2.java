// Stand-in for ML Kit's handwriting recognizer components: the engine for a model, and the executor it runs on.
package j5;

import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni;

import java.util.concurrent.Executor;

public final class j_2 {
    public final Engines a = new Engines();
    // Recognition runs on the caller's thread; the Task still reports to its listeners on the main thread.
    public final e5.d_2 b = new e5.d_2(() -> (Executor) Runnable::run);

    public static final class Engines {
        /** The engine for a model; the stand-in's engine is the same for every language. */
        public DigitalInkRecognizerJni b(i5.a_2 model) {
            return new DigitalInkRecognizerJni();
        }
    }
}
