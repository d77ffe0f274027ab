// Stand-in for ML Kit's DigitalInkRecognizer: recognizes an ink among the texts the caller expects.
package i5;

import com.google.android.gms.tasks.Task;

import java.util.List;

import recognition.RecognitionOutput;

public interface c {
    /** Ranks the choices by how well the ink fits them; the best fit is the first candidate. */
    Task<RecognitionOutput> recognize(e_2.a_2 ink, List<String> choices);
}
