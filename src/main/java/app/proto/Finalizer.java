package app.proto;

public final class Finalizer implements Function {
    public static final Finalizer INSTANCE = new Finalizer();

    @Override
    public final Object apply(Object input) {
        Builder builder = (MapBuilder2) ((MapMessage) input).toBuilder();
        // Swaps in a fresh empty instance, clearing every field.
        builder.instance = (GeneratedMessageLite) builder.instance.dispatch(4, null, null);
        return (MapMessage) builder.build();
    }
}
