/*
 * Present under another name; it equals other Present holders of equal values.
 */
package app.proto;

public final class PresentValue extends Present {
    public PresentValue(Object value) {
        super(value);
    }
}
