/*
 * Mutable holder whose public fields are filled one by one before build creates the exception from
 * it.
 */
package app.proto;

/** Collects the parts of a {@link ServiceFailureException}. */
public final class FailureBuilder {
    public final int kind;
    public Object code;
    public Object message;
    public Object cause;
    public Object info;

    public FailureBuilder(int kind) {
        this.kind = kind;
    }

    public final ServiceFailureException build() {
        // A missing message is filled from the code first, so a null code gives the message
        // "null", because String.valueOf prints null that way.
        if (message == null) {
            message = String.valueOf(code);
        }
        return new ServiceFailureException(this);
    }
}
