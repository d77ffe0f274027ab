package app.proto;

/** A lite message that answers the runtime operations under the name dispatchMethod. */
public abstract class LiteMessage extends GeneratedMessageLite {
    public abstract Object dispatchMethod(int method, Object arg0, Object arg1);

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        return dispatchMethod(method, arg0, arg1);
    }
}
