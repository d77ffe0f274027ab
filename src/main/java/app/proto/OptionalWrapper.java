/*
 * Turns a possibly null ConfigHolder into an optional value: Absent.INSTANCE for null, and
 * otherwise a Present holding the config.
 */
package app.proto;

public final class OptionalWrapper implements Function {
    public static final OptionalWrapper INSTANCE = new OptionalWrapper();

    @Override
    public final Object apply(Object input) {
        ConfigHolder configHolder = (ConfigHolder) input;
        if (configHolder == null) {
            return Absent.INSTANCE;
        }
        return new Present(configHolder);
    }
}
