/*
 * Turns stored preferences and an existing message into a migrated message.
 */
package app.proto;

public interface DataMigration {
    MessageLite migrate(prefs.PreferencesWrapper preferences, MessageLite message);
}
