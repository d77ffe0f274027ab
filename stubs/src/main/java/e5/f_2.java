// Stand-in for ML Kit's MlKitContext: hands out the shared handwriting components by class.
package e5;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    private static f_2 instance;

    private final Map<Class<?>, Object> components = new HashMap<>();

    private f_2() {
        f5.i_2 modelManager = new f5.i_2();
        d5.d_2 registry = new d5.d_2();
        registry.a.put(i5.a_2.class, () -> modelManager);
        components.put(d5.d_2.class, registry);
        components.put(j5.j_2.class, new j5.j_2());
    }

    public static synchronized f_2 c() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    public synchronized <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
