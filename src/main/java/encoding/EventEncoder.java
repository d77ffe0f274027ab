package encoding;

import app.encoders.EncoderContext;
import app.encoders.ValueEncoder;

import java.io.IOException;

/**
 * Writes an Event's value under the field name "value". Each event type has its own subclass, so
 * the registry maps every type to one shared INSTANCE.
 */
public abstract class EventEncoder implements ValueEncoder {

    @Override
    public void encode(Object value, Object context) throws IOException {
        ((EncoderContext) context).add("value", ((Event) value).value);
    }
}
