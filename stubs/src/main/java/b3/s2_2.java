// Stand-in for the proto payload transformer of an unserved data transport library: encodes a lite message to its bytes.
package b3;

import app.proto.MessageLite;
import transform.PayloadTransformer;

public final class s2_2 implements PayloadTransformer {
    public static final s2_2 b = new s2_2();

    @Override
    public Object convert(Object payload) {
        return payload instanceof MessageLite ? ((MessageLite) payload).toByteString().toByteArray() : payload;
    }
}
