package app.proto;

/** An extension: its field descriptor and, for message fields, the prototype of the value. */
public final class ExtensionHolder {
    public final Descriptor descriptor;
    public final MessageLite prototype;

    public ExtensionHolder(Descriptor descriptor, MessageLite prototype) {
        this.descriptor = descriptor;
        this.prototype = prototype;
    }
}
