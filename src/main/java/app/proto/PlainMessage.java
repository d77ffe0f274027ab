/*
 * Base of the field-less message types: each subclass registers a default instance and supplies
 * newInstance, and dynamicMethod answers runtime requests by operation code from that registered
 * instance.
 */
package app.proto;

/** A lite message whose class answers the runtime operations from its registered default instance. */
public abstract class PlainMessage extends GeneratedMessageLite {
    protected abstract PlainMessage newInstance();

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Looked up by runtime class, so it is the subclass's registered instance, not this one.
        GeneratedMessageLite defaultInstance = (GeneratedMessageLite) DEFAULT_INSTANCES.get(getClass());
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[0]);
            case 4:
                return newInstance();
            case 5:
                return new Builder(defaultInstance);
            case 6:
                return defaultInstance;
            case 7:
                return new ParserProxy(defaultInstance);
            // Code 2 and every unlisted code yield null.
            default:
                return null;
        }
    }
}
