// Stand-in for an unserved library's remote model reference, as the download checks hold it.
package remotemodel;

public class RemoteModelRef extends remote.RemoteModel {
    public RemoteModelRef(String name) {
        super(name);
    }
}
