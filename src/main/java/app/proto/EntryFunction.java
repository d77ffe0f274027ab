/*
 * Function that returns a copy of an EntryList with one fixed entry added, or with that entry as
 * the only one.
 */
package app.proto;

public final class EntryFunction implements Function {
    public static final int REPLACE = 0;
    public static final int ADD = 1;

    public final Entry entry;
    public final int kind;

    public EntryFunction(Entry entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        EntryList list = (EntryList) input;
        Builder builder = list.toBuilder();
        // Must run before the writes below, because they go straight to builder.instance and not
        // through builder setters.
        builder.copyOnWriteInternal();
        // Only ADD appends. Any other kind, REPLACE included, takes the else branch. Example: [e1,
        // e2] with ADD gives [e1, e2, entry], and with REPLACE gives [entry].
        if (kind == ADD) {
            EntryList.addEntry((EntryList) builder.instance, entry);
        } else {
            java.util.ArrayList entries = new java.util.ArrayList();
            entries.add(entry);
            EntryList.setEntries((EntryList) builder.instance, entries);
        }
        return builder.build();
    }
}
