/*
 * Builder seeded with NameMessage's default instance; its constructor ignores the argument.
 */
package app.proto;

public final class NameMessageBuilder extends Builder {
    public NameMessageBuilder(Object unused) {
        super(NameMessage.getDefaultInstance());
    }
}
