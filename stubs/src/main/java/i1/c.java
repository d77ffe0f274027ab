// Stand-in for a two-role helper of an unserved library: an EnumSet factory for a set type, or a string-separator split strategy.
package i1;

import app.proto.kh;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

public final class c implements kh {
    public final Object source;
    public final int kind;

    public c(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (source instanceof ParameterizedType) {
            Type element = ((ParameterizedType) source).getActualTypeArguments()[0];
            if (element instanceof Class) {
                return EnumSet.noneOf((Class) element);
            }
        }
        throw new IllegalStateException("Invalid EnumSet type: " + source);
    }

    public Iterator e(Object splitter, CharSequence sequence) {
        String separator = (String) source;
        String text = sequence.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int at = text.indexOf(separator); at >= 0; at = text.indexOf(separator, start)) {
            parts.add(text.substring(start, at));
            start = at + separator.length();
        }
        parts.add(text.substring(start));
        return parts.iterator();
    }
}
