/*
 * Message base that routes dynamicMethod to w, which subclasses override; the default w throws
 * UnsupportedOperationException naming the code. u registers a default instance, s wraps a list in
 * EmptyList, and o and p expose createBuilder and toBuilder.
 */
package app.proto;

public abstract class gn extends GeneratedMessageLite {

    public Object w(int method, Object arg0, Object arg1) {
        throw new UnsupportedOperationException(String.valueOf(method));
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return w(method, arg0, arg1);
    }

    public static mn s(mn list) {
        return new EmptyList(list);
    }

    public static void u(Class type, gn defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    public final Builder o() {
        return createBuilder();
    }

    public final Builder p() {
        return toBuilder();
    }
}
