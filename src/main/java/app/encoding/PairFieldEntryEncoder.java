/*
 * Holds one shared encoder for PairFieldEntry values. The encoder is created in the static
 * initializer before that block builds its field tag annotations. The encode method treats its
 * first argument as the entry and its second as the EncoderContext it writes into.
 */
package app.encoding;

import app.encoders.EncoderContext;
import app.encoders.ValueEncoder;
import app.util.MapKeyDiff;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PairFieldEntryEncoder implements ValueEncoder {
    public static final PairFieldEntryEncoder INSTANCE;
    /**
     * Field tags 1 and 2 both use NumberEncoding.DEFAULT; each tag annotation is put in a map keyed
     * by its annotation type.
     */
    static
    {
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        INSTANCE = new PairFieldEntryEncoder();
        Annotation annotation = new FieldTag(1, encoding);
        Map hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);

        Collections.unmodifiableMap(new HashMap(hashMap));

        FieldTag tag2 = new FieldTag(2, encoding);
        HashMap hashMap2 = new HashMap();
        // Tag 2 is registered through MapKeyDiff.putAnnotation rather than with a direct put like
        // tag 1.
        MapKeyDiff.putAnnotation(tag2, hashMap2, tag2, hashMap2);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Passing anything other than a PairFieldEntry and an EncoderContext makes these casts
        // throw ClassCastException.
        PairFieldEntry entry = (PairFieldEntry) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
