package app.proto;

import java.util.Iterator;

/** Static helpers the library calls: string joining. */
public final class Util {

    public static String join(Iterable parts, String separator) {
        StringBuilder sb = new StringBuilder();
        appendAll(sb, parts.iterator(), separator);
        return sb.toString();
    }

    public static void appendAll(StringBuilder sb, Iterator parts, String separator) {
        if (parts.hasNext()) {
            sb.append(parts.next());
            while (parts.hasNext()) {
                sb.append(separator);
                sb.append(parts.next());
            }
        }
    }

    public static Object callInBackground(java.util.concurrent.Callable callable) {
        long identity = android.os.Binder.clearCallingIdentity();
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            android.os.Binder.restoreCallingIdentity(identity);
        }
    }
}
