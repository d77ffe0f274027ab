/*
 * Builder that keeps the message under construction in c, with d meaning c is already a built or
 * adopted message. n syncs the base instance to c and marks the builder built. p counts d as
 * built, runs the base copy step and reloads c; copyOnWrite does this and clears d. startFrom
 * adopts the given message.
 */
package app.proto;

public class bn extends Builder {
    public boolean d;
    public GeneratedMessageLite c;

    public bn(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
        this.c = instance;
    }

    public final void p() {
        isBuilt = isBuilt || d;
        copyOnWriteInternal();
        c = instance;
    }

    public final GeneratedMessageLite n() {
        // Sets instance before marking built, so later base operations see the same message that
        // is returned.
        instance = c;
        d = true;
        isBuilt = true;
        return c;
    }

    @Override
    public GeneratedMessageLite build() {
        return n();
    }

    @Override
    public void copyOnWrite() {
        p();
        d = false;
    }

    @Override
    public void startFrom(GeneratedMessageLite message) {
        super.startFrom(message);
        c = message;
        d = true;
    }
}
