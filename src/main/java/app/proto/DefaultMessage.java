/*
 * Builder seeded with BundleMessage's default instance; the marker constructor ignores its
 * argument.
 */
package app.proto;

public final class DefaultMessage extends Builder {
    public DefaultMessage() {
        super(BundleMessage.getDefaultInstance());
  }

    public DefaultMessage(ConstructorMarker marker) {
        super(BundleMessage.getDefaultInstance());
    }
}
