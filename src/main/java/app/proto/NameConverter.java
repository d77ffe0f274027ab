package app.proto;

/** Reads a repeated enum field's numbers; a number the enum lacks reads as zero. */
public final class NameConverter implements ListConverter {
    @Override
    public Object convert(Object stored) {
        int number = (Integer) stored;
        return LeadingEnumVerifier.INSTANCE.isValid(number) ? number : 0;
    }
}
