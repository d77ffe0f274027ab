/*
 * Identity function with one shared instance: apply returns its input unchanged, null included.
 */
package app.proto;

public final class Mapper implements Function {
    public static final Mapper INSTANCE = new Mapper();

    @Override
    public final Object apply(Object input) {
        return input;
    }
}
