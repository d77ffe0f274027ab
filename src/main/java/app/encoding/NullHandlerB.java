/*
 * ValueEncoder singleton for RuntimeEvent. Its static block creates the instance and then sets up
 * FieldTag annotations, all using the default number encoding. encode writes nothing and always
 * throws.
 */
package app.encoding;

import app.encoders.EncoderContext;
import app.encoders.ValueEncoder;
import app.util.MapKeyDiff;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class NullHandlerB implements ValueEncoder {

    /**
     * Assigned first in the static block, before any of the seven tags is built.
     */
    public static final NullHandlerB Instance;

    static {
        // One shared DEFAULT encoding is used for all seven tags.
        NumberEncoding descriptor = NumberEncoding.DEFAULT;
        NullHandlerB nullHandler = new NullHandlerB();
        Instance = nullHandler;
        // Field tags 1..7; each tag is wrapped in its own read-only annotation map.
        Annotation annotation1 = new FieldTag(1, descriptor);
        Map map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation annotation2 = new FieldTag(2, descriptor);
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation3 = new FieldTag(3, descriptor);
        Map map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map3));
        Annotation annotation4 = new FieldTag(4, descriptor);
        Map map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation5 = new FieldTag(5, descriptor);
        Map map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map5));
        Annotation annotation6 = new FieldTag(6, descriptor);
        Map map6 = new HashMap<>();
        map6.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap<>(map6));
        FieldTag lastTag = new FieldTag(7, descriptor);
        HashMap lastMap = new HashMap<>();
        // The last tag goes through MapKeyDiff.putAnnotation with a fresh map instead of a direct
        // put.
        MapKeyDiff.putAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    /**
     * Casts both arguments, so a wrong type fails with ClassCastException; then throw null raises
     * NullPointerException.
     */
    @Override
    public final void encode(Object message, Object context) {
        RuntimeEvent event = (RuntimeEvent) message;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
