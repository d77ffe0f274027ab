// Stand-in for the proto payload transformer of an unserved data transport library: passes encoded bytes through.
package b3;

import transform.PayloadTransformer;

public final class s2_2 implements PayloadTransformer {
    public static final s2_2 b = new s2_2();

    @Override
    public Object convert(Object payload) {
        return payload;
    }
}
