package app.proto;

public interface StreamTransform {
    String name();
}
