package app.proto;

public interface InstanceSupplier {
    Object get();
}
