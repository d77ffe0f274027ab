/*
 * Concrete file entry type that adds no members to those it inherits.
 */
package app.proto;

public final class FileDetails extends FileEntry {
}
