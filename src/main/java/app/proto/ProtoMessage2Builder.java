/*
 * Builder that starts from the ProtoMessage2 default instance.
 */
package app.proto;

public final class ProtoMessage2Builder extends Builder {
    public ProtoMessage2Builder(Object unused) {
        super(ProtoMessage2.getDefaultInstance());
    }
}
