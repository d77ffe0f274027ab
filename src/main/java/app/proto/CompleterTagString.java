/*
 * Describes a pending future by the tag of its completer, which is read through a reference that
 * may have been cleared.
 */
package app.proto;

public final class CompleterTagString extends AbstractFuture {
    public final CompleterRef completerRef;

    public CompleterTagString(CompleterRef completerRef) {
        this.completerRef = completerRef;
    }

    @Override
    public final String pendingToString() {
        Completer completer = (Completer) completerRef.completerReference.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        Object tag = completer.tag;
        String valueOf = String.valueOf(tag);
        // A capacity of length + 6 covers the five characters of "tag=[" plus "]"; for the tag abc
        // it is 9.
        int length = valueOf.length();
        return androidx.activity.i_2.f(new StringBuilder(length + 6), "tag=[", valueOf, "]");
    }
}
