// Stand-in for an unserved library's two-role helper: split at a separator string (kind 5) or make an empty EnumSet of a type (kind 6).
package i1;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.Iterator;

import app.proto.JsonSyntaxException;
import app.proto.Splitter2;
import app.proto.SplittingIterator;
import app.proto.ValueProducer;
import app.proto.e3_2;
import app.proto.kh;

public final class c implements e3_2, ValueProducer, kh {
    public final Object target;
    public final int kind;

    public c(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Iterator split(Splitter2 splitter, CharSequence sequence) {
        final String separator = (String) target;
        return new SplittingIterator(splitter, sequence) {
            @Override
            public int separatorStart(int start) {
                return toSplit.toString().indexOf(separator, start);
            }

            @Override
            public int separatorEnd(int separatorPosition) {
                return separatorPosition + separator.length();
            }
        };
    }

    @Override
    public Object create() {
        Type type = (Type) target;
        if (type instanceof ParameterizedType) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (element instanceof Class) {
                return EnumSet.noneOf((Class) element);
            }
        }
        throw new JsonSyntaxException("Invalid EnumSet type: " + type);
    }
}
