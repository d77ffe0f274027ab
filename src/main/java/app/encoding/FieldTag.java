package app.encoding;

import java.lang.annotation.Annotation;

/**
 * The tag number and number encoding of one encoded field, carried as an annotation so it can be
 * kept in a field's annotation map under its type.
 */
public final class FieldTag implements Annotation {
    public final int tag;
    public final NumberEncoding encoding;

    public FieldTag(int tag, NumberEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return FieldTag.class;
    }
}
