// Stand-in for ML Kit's DigitalInkRecognitionModel: the downloadable model of one identifier.
package i5;

public final class a_2 extends inkmodel.InkModelRef {
    public final b_2 identifier;

    public a_2(b_2 identifier) {
        super(identifier.languageTag);
        this.identifier = identifier;
    }
}
