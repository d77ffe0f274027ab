package app.proto;

/** Marks a message of the obfuscated message base. */
public interface mo extends MessageLikeMarker {
}
