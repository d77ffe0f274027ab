/*
 * A message type that registers its single default instance when the class is initialized.
 */
package app.proto;

public final class ScoreDetails extends PlainMessage {
    private static final ScoreDetails DEFAULT_INSTANCE = new ScoreDetails();

    static {
        // Runs after the field initializer, so a non-null instance is registered.
        registerDefaultInstance(ScoreDetails.class, DEFAULT_INSTANCE);
    }

    public static ScoreDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new ScoreDetails();
    }
}
