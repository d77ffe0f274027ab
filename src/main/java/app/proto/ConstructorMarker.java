package app.proto;

/** Tells apart a constructor that takes no real argument. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
