package app.encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PairFieldRecordEncoder implements v4.e_2
{
    public static final PairFieldRecordEncoder INSTANCE;
    /**
     * Field tags 1 and 2 both use FieldEncoding.DEFAULT; each tag annotation is put in a map keyed
     * by its annotation type.
     */
    static
    {
        FieldEncoding encoding = FieldEncoding.DEFAULT;
        INSTANCE = new PairFieldRecordEncoder();
        Annotation annotation = new ProtoFieldTag(1, encoding);
        Map hashMap = new HashMap();
        hashMap.put(annotation.annotationType(),annotation);

        Collections.unmodifiableMap(new HashMap(hashMap));

        ProtoFieldTag tag2 = new ProtoFieldTag(2, encoding);
        HashMap hashMap2 = new HashMap();
        a0.d_2.g(tag2, hashMap2, tag2, hashMap2);
    }

    @Override
    public final void a(Object obj, Object obj2)
    {
        PairFieldRecord record = (PairFieldRecord) obj;
        v4.f_2 context = (v4.f_2) obj2;
        throw null;
    }
}
