/*
 * Contract exposing a single boolean flag, append, for a write.
 */
package app.proto;

public interface WriteOption {
    boolean append();
}
