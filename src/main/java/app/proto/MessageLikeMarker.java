package app.proto;

/** Marks a lite message or its builder. */
public interface MessageLikeMarker {
}
