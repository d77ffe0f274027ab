// Stand-in for a two-role helper of unserved libraries: a constructor-less object allocator, or a transport factory for a fixed set of encodings.
package z1;

import app.proto.kh;
import transform.PayloadTransformer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;

public final class j_2 implements kh {
    public final Object owner;
    public final Class rawType;
    public final Type type;
    public final Set<w1.b_2> encodings;

    public j_2(Object owner, Class rawType, Type type) {
        this.owner = owner;
        this.rawType = rawType;
        this.type = type;
        this.encodings = Collections.emptySet();
    }

    public j_2(Set<w1.b_2> encodings) {
        this.owner = null;
        this.rawType = null;
        this.type = null;
        this.encodings = encodings;
    }

    @Override
    public Object create() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
            return allocate.invoke(field.get(null), rawType);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create an instance of " + type
                    + ". Registering an instance creator for this type may fix this problem.", e);
        }
    }

    public Object a(String name, w1.b_2 encoding, PayloadTransformer transformer) {
        if (!encodings.contains(encoding)) {
            throw new IllegalArgumentException(encoding + " is not supported; supported: " + encodings);
        }
        // The returned Transport only holds its name, encoding and transformer and has no send
        // method, unlike the data transport library's transport, which schedules events for
        // delivery.
        return new Transport(name, encoding, transformer);
    }

    public static final class Transport {
        public final String name;
        public final w1.b_2 encoding;
        public final PayloadTransformer transformer;

        public Transport(String name, w1.b_2 encoding, PayloadTransformer transformer) {
            this.name = name;
            this.encoding = encoding;
            this.transformer = transformer;
        }
    }
}
