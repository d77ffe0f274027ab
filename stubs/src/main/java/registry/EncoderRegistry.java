// Stand-in for the encoder-config registry of the Firebase encoders library, which is not served.
package registry;

import app.encoders.ValueEncoder;

public interface EncoderRegistry {
    void register(Class type, ValueEncoder encoder);
}
