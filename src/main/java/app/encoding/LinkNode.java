package app.encoding;

/**
 * Marks a key put twice into an ArrayBuffer, kept until the buffer is built.
 */
public final class LinkNode {
}
