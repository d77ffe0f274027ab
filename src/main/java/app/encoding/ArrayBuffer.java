/*
 * Public object array of eight slots, a count, and a head LinkNode.
 */
package app.encoding;

public final class ArrayBuffer {

    public Object[] items = new Object[8];
    public int count = 0;
    public LinkNode head;
}
