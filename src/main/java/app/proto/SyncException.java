/*
 * Checked exception with no fields or message of its own.
 */
package app.proto;

public final class SyncException extends Exception {}
