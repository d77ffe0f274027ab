package app.proto;

public interface InstanceSource {
    Object get();
}
