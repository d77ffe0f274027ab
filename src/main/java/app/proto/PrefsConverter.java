/*
 * Maps a preferences view plus an input message to a resulting message.
 */
package app.proto;

public interface PrefsConverter {
    MessageLite convert(sharedprefs.PrefsView dataSource, MessageLite message);
}
