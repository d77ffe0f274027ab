/*
 * Chained builder for Context2. Each setter runs p once when the d flag is set and then writes one
 * field of the message held in c.
 */
package app.proto;

public final class Context2Builder extends bn {
    public Context2Builder() {
        super(Context2.getDefaultInstance());
    }

    public final Context2Builder setOwner(String value) {
        // Calls p and clears d before the write. A run of setters that nothing else interrupts
        // calls p at most once.
        if (d) {
            p();
            d = false;
        }
        // The cast throws ClassCastException if c holds anything other than a Context2.
        Context2.setOwner((Context2) c, value);
        return this;
    }

    public final Context2Builder setName(String value) {
        if (d) {
            p();
            d = false;
        }
        Context2.setName((Context2) c, value);
        return this;
    }

    public final Context2Builder setFlag(boolean value) {
        if (d) {
            p();
            d = false;
        }
        Context2.setFlag((Context2) c, value);
        return this;
    }

    public final Context2Builder setActive(boolean value) {
        if (d) {
            p();
            d = false;
        }
        Context2.setActive((Context2) c, value);
        return this;
    }

}
