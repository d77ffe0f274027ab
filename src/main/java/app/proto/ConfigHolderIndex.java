/*
 * Message type holding a map of holders, with a shared DEFAULT_INSTANCE passed to gn.u at class
 * initialisation. Its w switch returns a byte, a new instance, the default instance or a
 * ParserProxy, and null for any other code.
 */
package app.proto;

public final class ConfigHolderIndex extends gn {
    private static final ConfigHolderIndex DEFAULT_INSTANCE = new ConfigHolderIndex();

    private java.util.Map holders = new java.util.HashMap();

    @Override
    public Object w(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ConfigHolderIndex();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new ParserProxy(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final java.util.Map getHolders() {
        // Returns the field itself, so changes made through it alter this message.
        return holders;
    }

    static {
        gn.u(ConfigHolderIndex.class, DEFAULT_INSTANCE);
    }
}
