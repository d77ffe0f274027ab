/*
 * Wraps a Function in a new object that forwards every apply call to it; wrap is a static
 * shorthand for the constructor.
 */
package app.proto;

public final class FunctionWrapper implements Function {
    public final Function delegate;

    public FunctionWrapper(Function delegate) {
        this.delegate = delegate;
    }

    public static Function wrap(Function function) {
        return new FunctionWrapper(function);
    }

    @Override
    public final Object apply(Object input) {
        return delegate.apply(input);
    }
}
