/*
 * Builder for ConfigMessage3 that starts from that message's shared default instance. The
 * constructor ignores its argument.
 */
package app.proto;

public final class ConfigMessage3Builder extends Builder {
    public ConfigMessage3Builder(Object unused) {
        super(ConfigMessage3.getDefaultInstance());
    }
}
