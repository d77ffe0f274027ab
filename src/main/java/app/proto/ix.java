/*
 * A function that ignores its input and returns the stored Boolean; kind is only stored.
 */
package app.proto;

public final class ix implements Function {
    public final Boolean value;
    public final int kind;

    public ix(Boolean value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        return value;
    }
}
