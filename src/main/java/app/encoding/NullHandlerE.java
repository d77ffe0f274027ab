/*
 * ValueEncoder singleton for ModelStoreEvent. Its static block creates the instance and then sets
 * up FieldTag annotations that use the default number encoding. encode writes nothing and always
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

public final class NullHandlerE implements ValueEncoder {

    /**
     * Assigned first in the static block, before any of the four tags is built.
     */
    public static final NullHandlerE Instance;

    static {
        NumberEncoding descriptor = NumberEncoding.DEFAULT;
        NullHandlerE nullHandler = new NullHandlerE();
        Instance = nullHandler;
        // Field tags 1..4; each tag is wrapped in its own read-only annotation map.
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
        FieldTag lastTag = new FieldTag(4, descriptor);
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
        ModelStoreEvent event = (ModelStoreEvent) message;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
