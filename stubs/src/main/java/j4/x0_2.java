// Stand-in for the session store of an unserved asset-pack library.
package j4;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class x0_2 {
    public static final Logger g = new Logger("AssetPackSessions");
    public final Map<Integer, u0_2> e = new HashMap<>();
    public final w0 b;
    public final PackListener c;

    public x0_2(w0 service, PackListener listener) {
        this.b = service;
        this.c = listener;
    }

    public static String d(Bundle bundle) {
        java.util.ArrayList<String> names = bundle.getStringArrayList("pack_names");
        if (names == null || names.isEmpty()) {
            throw new IllegalStateException("Session without pack received.");
        }
        return names.get(0);
    }

    public synchronized u0_2 b(int sessionId) {
        u0_2 session = e.get(sessionId);
        if (session == null) {
            throw new IllegalStateException("Could not find session " + sessionId);
        }
        return session;
    }

    public synchronized void c(Runnable change) {
        change.run();
    }

    public interface PackListener {
        void a(String packName);
    }

    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void a(String format, Object... args) {
            Log.i(tag, String.format(Locale.US, format, args));
        }
    }
}
