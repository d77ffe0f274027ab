package app.proto;

public interface Getter {
    Object get();
}
