package app.proto;

public abstract class Optional extends OptionalValue {

    public Object or(Object defaultValue) {
        return isPresent() ? get() : defaultValue;
    }

    public final boolean d() {
        return isPresent();
    }

    public final Object a() {
        return get();
    }
}
