/*
 * Holds one shared encoder for TripleFieldRecord values, created in the static initializer before
 * that block builds the annotations for field tags 1 to 3. Tags 1 and 2 are put directly into
 * their own maps. Tag 3 goes through MapKeyDiff.putAnnotation instead. The encode method reads its
 * first argument as the record and its second as the EncoderContext that receives its fields.
 */
package app.encoding;

import app.encoders.EncoderContext;
import app.encoders.ValueEncoder;
import app.util.MapKeyDiff;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TripleFieldRecordEncoder implements ValueEncoder
{
    public static final TripleFieldRecordEncoder INSTANCE;
    /**
     * Field tags 1, 2 and 3 all use NumberEncoding.DEFAULT; each tag annotation is put in a map
     * keyed by its annotation type.
     */
    static
    {
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        INSTANCE = new TripleFieldRecordEncoder();
        Annotation annotation = new FieldTag(1, encoding);
        Map hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);

        Collections.unmodifiableMap(new HashMap(hashMap));

        Annotation annotation2 = new FieldTag(2, encoding);
        Map hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);

        Collections.unmodifiableMap(new HashMap(hashMap2));

        // Unlike tags 1 and 2, tag 3 is registered through MapKeyDiff.putAnnotation.
        FieldTag tag3 = new FieldTag(3, encoding);
        HashMap hashMap4 = new HashMap();
        MapKeyDiff.putAnnotation(tag3, hashMap4, tag3, hashMap4);
    }

    @Override
    public final void encode(Object obj, Object obj2)
    {
        // Passing anything other than a TripleFieldRecord and an EncoderContext makes these casts
        // throw ClassCastException.
        TripleFieldRecord record = (TripleFieldRecord) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
