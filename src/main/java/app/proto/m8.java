package app.proto;

public final class m8 extends AbstractFuture implements q8 {
    public static final m8 c = new m8(null);

    public m8(Object value) {
        set(value);
    }
}
