/*
 * Builder whose working message starts from the Item2 default instance; both constructors behave
 * the same.
 */
package app.proto;

public final class DefaultMessageBuilder extends Builder {
    public DefaultMessageBuilder() {
        super(Item2.getDefaultInstance());
    }

    public DefaultMessageBuilder(Util defaultInstance) {
        super(Item2.getDefaultInstance());
    }
}
