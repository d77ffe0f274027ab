/*
 * Kinds of logged event: unknown, or a model download.
 */
package app.encoding;

public enum EventType {
    EVENT_TYPE_UNKNOWN,
    MODEL_DOWNLOAD
}
