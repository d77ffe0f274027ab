// Stand-in for the transport factory of an unserved data transport library.
package transport;

import encoding.Encoding;
import transform.PayloadTransformer;

public interface TransportSource {
    Object newTransport(String name, Encoding encoding, PayloadTransformer transformer);
}
