/*
 * Message with a name and a list of params. Like the other lite messages here, it answers generic
 * requests through dynamicMethod and builds its parser lazily.
 */
package app.proto;

import java.util.List;

public final class CustomSpec extends GeneratedMessageLite {
    private static final CustomSpec DEFAULT_INSTANCE = new CustomSpec();
    private static volatile MessageParser parser;

    static {
        registerDefaultInstance(CustomSpec.class, DEFAULT_INSTANCE);
    }

    private String name = "";
    /**
     * Starts as an empty, mutable ArrayList for each new message.
     */
    private List params = new java.util.ArrayList();

    public static CustomSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new CustomSpec();
            case 5:
                return new Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // The parser is built on the first request and reused after that.
                if (parser == null) {
                    parser = new ParserProxy(DEFAULT_INSTANCE);
                }
                return parser;
            default:
                return null;
        }
    }

    public final String getName() {
        return name;
    }

    /**
     * Counts the live list, so it reflects any change a caller makes through getParamsList.
     */
    public final int getParamsCount() {
        return params.size();
    }

    /**
     * Returns the message's own list, not a copy. Any changes a caller makes to it show up in this
     * message.
     */
    public final List getParamsList() {
        return params;
    }

}
