package app.encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TripleFieldRecordEncoder implements v4.e_2
{
    public static final TripleFieldRecordEncoder INSTANCE;
    /**
     * Field tags 1, 2 and 3 all use FieldEncoding.DEFAULT; each tag annotation is put in a map
     * keyed by its annotation type.
     */
    static
    {
        FieldEncoding encoding = FieldEncoding.DEFAULT;
        INSTANCE = new TripleFieldRecordEncoder();
        Annotation annotation = new ProtoFieldTag(1, encoding);
        Map hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);

        Collections.unmodifiableMap(new HashMap(hashMap));

        Annotation annotation2 = new ProtoFieldTag(2, encoding);
        Map hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);

        Collections.unmodifiableMap(new HashMap(hashMap2));

        ProtoFieldTag tag3 = new ProtoFieldTag(3, encoding);
        HashMap hashMap4 = new HashMap();
        a0.d_2.g(tag3, hashMap4, tag3, hashMap4);
    }

    @Override
    public final void a(Object obj, Object obj2)
    {
        TripleFieldRecord record = (TripleFieldRecord) obj;
        v4.f_2 context = (v4.f_2) obj2;
        throw null;
    }
}
