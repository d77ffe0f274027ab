package app.proto;

/** Reads a repeated enum field's numbers, with numbers the list-item enum lacks read as the given fallback. */
public final class ListItemConverter implements ln {
    public final int fallback;

    public ListItemConverter(int fallback) {
        this.fallback = fallback;
    }

    @Override
    public Object convert(Object stored) {
        int number = (Integer) stored;
        return ListItemVerifier.INSTANCE.isValid(number) ? number : fallback;
    }
}
