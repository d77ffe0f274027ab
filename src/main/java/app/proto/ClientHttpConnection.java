/*
 * An HttpURLConnection whose constructor copies the connect timeout, read timeout and
 * redirect-following setting from the given HttpClient onto the connection.
 */
package app.proto;

import httpclient.HttpClient;

import java.net.HttpURLConnection;
import java.net.URL;

public abstract class ClientHttpConnection extends HttpURLConnection {
    public final HttpClient client;

    protected ClientHttpConnection(URL url, HttpClient client) {
        super(url);
        this.client = client;
        setConnectTimeout(client.connectTimeout);
        setReadTimeout(client.readTimeout);
        setInstanceFollowRedirects(client.followRedirects);
    }
}
