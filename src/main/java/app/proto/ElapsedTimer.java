/*
 * Stopwatch subtype that adds nothing of its own.
 */
package app.proto;

public final class ElapsedTimer extends Stopwatch {
}
