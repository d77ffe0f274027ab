/*
 * A sequence read by position: its size and the element at an index.
 */
package app.encoding;

public interface IndexedSequence {

    int size();

    Object get(int index);
}
