/*
 * Read-only iterator of this package that adds nothing to its support-package base.
 */
package app.encoding;

public abstract class ReadOnlyIterator extends app.support.ReadOnlyIterator {
}
