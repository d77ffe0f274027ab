// Stand-in for the object-encoder context of the Firebase encoders library, which is not served.
package app.encoders;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(String field, Object value) throws IOException;
}
