package app.proto;

/** A lite message that may carry extension fields. */
public abstract class ExtendableMessage extends GeneratedMessageLite {
    public FieldSetStore extensions = new FieldSetStore();

    public final FieldSetStore getMutableExtensions() {
        if (extensions.isImmutable()) {
            extensions = extensions.copy();
        }
        return extensions;
    }
}
