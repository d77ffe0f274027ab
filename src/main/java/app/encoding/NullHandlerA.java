/*
 * ValueEncoder singleton for ModelEvent. Its static block creates the instance and then sets up
 * FieldTag annotations that use the default number encoding. encode writes nothing and always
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

public final class NullHandlerA implements ValueEncoder {

    /**
     * Assigned first in the static block, before any tag is built.
     */
    public static final NullHandlerA Instance;

    static {
        NumberEncoding descriptor = NumberEncoding.DEFAULT;
        NullHandlerA nullHandler = new NullHandlerA();
        Instance = nullHandler;
        // Field tags 1..3; each tag is wrapped in its own read-only annotation map.
        Annotation annotation1 = new FieldTag(1, descriptor);
        Map map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation annotation2 = new FieldTag(2, descriptor);
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        FieldTag lastTag = new FieldTag(3, descriptor);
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
        ModelEvent event = (ModelEvent) message;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
