package app.proto;

public interface ValueProvider {
    /**
     * Returns the value.
     */
    Object getValue();
}
