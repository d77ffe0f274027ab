package app.proto;

public final class Metadata {
    public final String name;

    public Metadata(String name) {
        this.name = name;
    }
}
