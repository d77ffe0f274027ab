package app.proto;

/** Reads a repeated enum field's numbers; a number the enum lacks reads as zero. */
public final class ValueConverter implements ListConverter {
    @Override
    public Object convert(Object stored) {
        int number = (Integer) stored;
        return TrailingEnumVerifier.INSTANCE.isValid(number) ? number : 0;
    }
}
