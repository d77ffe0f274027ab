package app.proto;

/** The builder of Measurement (kind 20). */
public final class TypedBuilder extends Builder {
    public TypedBuilder(int kind) {
        super(Measurement.getDefaultInstance());
    }
}
