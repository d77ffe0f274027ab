// Stand-in for an unserved library's handwriting model reference, as the download checks hold it.
package inkmodel;

public class InkModelRef extends remotemodel.RemoteModelRef implements ink.InkModel {
    private final String languageTag;

    public InkModelRef(String languageTag) {
        super(languageTag);
        this.languageTag = languageTag;
    }

    @Override
    public String getLanguageTag() {
        return languageTag;
    }
}
