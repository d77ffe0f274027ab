// Stand-in for ML Kit's DigitalInkRecognizerOptions: how many candidates to return.
package i5;

public final class h_2 {
    public final int maxResultCandidates;

    public h_2(a_2 model, int maxResultCandidates, Object unused) {
        this.maxResultCandidates = maxResultCandidates;
    }
}
