package app.proto;

public abstract class Optional {

    public abstract boolean isPresent();

    public abstract Object get();

    public Object or(Object defaultValue) {
        return isPresent() ? get() : defaultValue;
    }

    public Object orNull() {
        return isPresent() ? get() : null;
    }

    public final boolean d() {
        return isPresent();
    }

    public final Object a() {
        return get();
    }
}
