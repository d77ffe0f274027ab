/*
 * Holds a base URL, options, an event sink and the current credentials, and sends JSON POST
 * requests. post() returns the response body as text, or null on any failure. The credentials
 * field is volatile, so a replacement written by one thread is seen by the others. parseExpiry
 * turns a start time and a duration in seconds into an absolute expiry.
 */
package app.encoding;

import app.net.RequestHeaders;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class InstallationsClient {
    public final String baseUrl;
    public final Options options;
    public final EventSink eventSink;
    public volatile InstallationCredentials credentials;

    public InstallationsClient(String baseUrl, Options options, EventSink eventSink, InstallationCredentials credentials) {
        this.baseUrl = baseUrl;
        this.options = options;
        this.eventSink = eventSink;
        this.credentials = credentials;
    }

    /**
     * The duration may end in "s" and may be fractional: start 1000 with "3.5s" gives 1000 + 3500
     * = 4500. A non-numeric value throws NumberFormatException.
     */
    public static long parseExpiry(long startMillis, String expiresIn) {
        String seconds = expiresIn.endsWith("s") ? expiresIn.substring(0, expiresIn.length() - 1) : expiresIn;
        return startMillis + (long) (Double.parseDouble(seconds) * 1000.0);
    }

    public String post(RequestHeaders headers, String url, String body, RequestMetrics state, RequestMetrics metrics) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // Caller headers are set after Content-Type, so a header of the same name replaces it.
            for (Map.Entry<String, String> header : headers.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // The body is sent as UTF-8, and its stream is closed before the status is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Any status outside 200 to 299 gives null: 204 passes and 304 does not.
            if (code / 100 != 2) {
                Log.w("InstallationsClient", "POST " + url + " returned " + code);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies the body in 4096-byte chunks until end of stream, then decodes it as
                // UTF-8.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } catch (Exception e) {
            Log.w("InstallationsClient", "POST " + url + " failed", e);
            return null;
        } finally {
            // The connection is released on every path, success or failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static final class Options {
        public final Object projectId;
        public final Object apiKey;

        public Options(Object projectId, Object apiKey) {
            this.projectId = projectId;
            this.apiKey = apiKey;
        }
    }

    public interface EventSink {
        void logEvent(RpcEvent event, RequestMetrics metrics);
    }
}
