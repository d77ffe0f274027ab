// Stand-in for an unserved library's remote model: a downloadable model known by its name.
package remote;

public class RemoteModel {
    private final String name;

    public RemoteModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
