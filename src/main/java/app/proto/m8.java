package app.proto;

/** An {@link ImmediateFuture} under the name callers use; c holds null. */
public final class m8 extends ImmediateFuture implements q8 {
    public static final m8 c = new m8(null);

    public m8(Object value) {
        super(value);
    }
}
