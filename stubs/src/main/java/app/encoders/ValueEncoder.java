// Stand-in for the object-encoder interface of the Firebase encoders library, which is not served.
package app.encoders;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
