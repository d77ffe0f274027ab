// Stand-in for ML Kit's RemoteModelManager: the model managers registered per model class.
package d5;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    public final Map<Class<?>, z4.b_2> a = new HashMap<>();
}
