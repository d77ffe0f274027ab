/*
 * Declares an empty final class: no fields, constructors beyond the default, or methods.
 */
package app.encoding;

public final class TripleFieldEntry {
}
