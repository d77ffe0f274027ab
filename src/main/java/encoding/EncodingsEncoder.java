package encoding;

import app.encoders.ValueEncoder;

public final class EncodingsEncoder implements ValueEncoder {
    public static final EncodingsEncoder INSTANCE = new EncodingsEncoder();

    /**
     * Encodings holds no fields, so nothing is written.
     */
    @Override
    public void encode(Object value, Object context) {
    }
}
