// Stand-in for ML Kit's RecognitionResult: the candidates, best first.
package recognition;

import com.google.mlkit.vision.digitalink.RecognitionCandidate;

import java.util.List;

public final class RecognitionOutput {
    public final List<RecognitionCandidate> candidates;

    public RecognitionOutput(List<RecognitionCandidate> candidates) {
        this.candidates = candidates;
    }
}
