/*
 * Makes a new object on demand through its single create method.
 */
package app.proto;

public interface kh {
    Object create();
}
