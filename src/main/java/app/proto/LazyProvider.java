package app.proto;

public interface LazyProvider {
    Object get();
}
