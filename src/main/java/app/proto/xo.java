/*
 * Bundles a default instance, an info string and an object array; the constructor only stores
 * them.
 */
package app.proto;

public final class xo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public xo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
