/*
 * A Builder over ConfigMessage2's default instance; the int constructor ignores its argument.
 */
package app.proto;

public final class ConfigBuilder extends Builder {
    public int initBits;

    public ConfigBuilder() {
        super(ConfigMessage2.getDefaultInstance());
    }

    public ConfigBuilder(int unused) {
        this();
    }
}
