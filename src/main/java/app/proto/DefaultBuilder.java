/*
 * Builds OptionsMessage values, and both constructors start from the message's default instance.
 */
package app.proto;

public final class DefaultBuilder extends Builder {
    public DefaultBuilder() {
        super(OptionsMessage.getDefaultInstance());
    }

    public DefaultBuilder(Util util) {
        super(OptionsMessage.getDefaultInstance());
    }
}
