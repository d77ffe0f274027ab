/*
 * Message that records the response codes of a download. It follows the same selector pattern as
 * the other lite messages, but case 7 builds a new ParserProxy on every request.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DownloadLogProto extends GeneratedMessageLite implements MessageLikeMarker {
    public static final DownloadLogProto DEFAULT_INSTANCE;

    private List<Integer> responseCodes = new ArrayList<>();

    static {
        // Assigns DEFAULT_INSTANCE before registering it, so the registered instance and the
        // public field are the same object.
        DownloadLogProto instance = new DownloadLogProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DownloadLogProto.class, instance);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new DownloadLogProto();
            case 5:
                return new Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new ParserProxy(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public static void addAllResponseCodes(DownloadLogProto message, List<Integer> codes) {
        // Replaces the list with a copy instead of appending in place. A list obtained earlier
        // stays unchanged. Example: [200] plus [404, 500] gives a new list [200, 404, 500]. A null
        // codes list throws NullPointerException at addAll, and the message is left unchanged.
        List<Integer> copy = new ArrayList<>(message.responseCodes);
        copy.addAll(codes);
        message.responseCodes = copy;
    }
}
