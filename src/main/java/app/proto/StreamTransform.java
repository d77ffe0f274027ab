package app.proto;

public interface StreamTransform {
}
