package app.proto;

/** The function that returns its input. */
public enum IdentityFunction implements Function {
    INSTANCE;

    @Override
    public Object apply(Object input) {
        return input;
    }
}
