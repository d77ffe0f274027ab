// Stand-in for an unserved library's two-role helper: split at a matcher's chars (kind 3) or call a no-argument constructor (kind 4).
package d2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import app.proto.ValueProducer;
import app.proto.i2_2;
import app.proto.kh;
import app.text.MatcherSplitStrategy;

public final class n_2 extends MatcherSplitStrategy implements ValueProducer, kh {
    public final Constructor constructor;
    public final int kind;

    public n_2(i2_2 matcher, int kind) {
        super(matcher);
        this.constructor = null;
        this.kind = kind;
    }

    public n_2(Constructor constructor, int kind) {
        super(null);
        this.constructor = constructor;
        this.kind = kind;
    }

    @Override
    public Object create() {
        try {
            return constructor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
