/*
 * Abstract subclass of CharMatcher that declares no members of its own, so concrete subclasses
 * still supply all the matching logic.
 */
package app.proto;

public abstract class AbstractResult extends CharMatcher {
}
