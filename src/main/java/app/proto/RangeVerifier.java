package app.proto;

/** Accepts the enum numbers from zero up to a highest one. */
public abstract class RangeVerifier implements EnumVerifier {
    private final int highest;

    protected RangeVerifier(int highest) {
        this.highest = highest;
    }

    @Override
    public final boolean isValid(int number) {
        return number >= 0 && number <= highest;
    }
}
