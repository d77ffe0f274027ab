// Stand-in for ML Kit's DigitalInkRecognizerOptions: the model and how many candidates to return.
package i5;

public final class h_2 {
    public final a_2 model;
    public final int maxResultCandidates;

    public h_2(a_2 model, int maxResultCandidates, Object unused) {
        this.model = model;
        this.maxResultCandidates = maxResultCandidates;
    }
}
