/*
 * Presents an HttpURLConnection as an HttpsURLConnection. TLS queries (cipher suite, certificates,
 * principals) are answered from the Handshake that a subclass supplies through getHandshake, and
 * each returns null when that is null. Timeout and redirect getters read the configuration of the
 * delegate's client, so the delegate must be a ClientHttpConnection. Nearly every other request,
 * response and setter call goes to the delegate unchanged, so connection state lives there rather
 * than in this wrapper's inherited fields.
 */
package app.proto;

import app.http.Handshake;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public abstract class DelegatingHttpsConnection extends HttpsURLConnection {
    /**
     * Receives every forwarded call; the timeout and redirect getters and the int streaming-mode
     * setter cast it to ClientHttpConnection.
     */
    public final HttpURLConnection delegate;

    /**
     * Supplies the negotiated TLS details; null makes each TLS getter here return null.
     */
    public abstract Handshake getHandshake();

    public DelegatingHttpsConnection(HttpURLConnection httpURLConnection) {
        // The superclass is built with the delegate's URL, but getURL is overridden to read the
        // delegate, so callers never see the wrapper's stored copy.
        super(httpURLConnection.getURL());
        this.delegate = httpURLConnection;
    }

    @Override
    public final String getCipherSuite() {
        // Reports the suite's name from the handshake, or null when there is no handshake.
        Handshake handshake = getHandshake();
        if (handshake != null) {
            return handshake.cipherSuite.name;
        }
        return null;
    }

    @Override
    public final int getConnectTimeout() {
        // Reads the client's configured value rather than calling delegate.getConnectTimeout,
        // while setConnectTimeout forwards to the delegate.
        return ((ClientHttpConnection) delegate).client.connectTimeout;
    }

    @Override
    public final boolean getInstanceFollowRedirects() {
        // Same pattern: the client's followRedirects flag, not the delegate's getter.
        return ((ClientHttpConnection) delegate).client.followRedirects;
    }

    @Override
    public final Certificate[] getLocalCertificates() {
        Handshake handshake = getHandshake();
        if (handshake == null) {
            return null;
        }
        // An empty list yields null rather than a zero-length array, the same as the no-handshake
        // case.
        List<Certificate> list = handshake.localCertificates;
        if (!list.isEmpty()) {
            return (Certificate[]) list.toArray(new Certificate[list.size()]);
        }
        return null;
    }

    @Override
    public final Principal getLocalPrincipal() {
        Handshake handshake = getHandshake();
        if (handshake == null || handshake.localCertificates.isEmpty()) {
            return null;
        }
        // Takes the subject of the first local certificate; the cast requires that certificate to
        // be an X509Certificate.
        return ((X509Certificate) handshake.localCertificates.get(0)).getSubjectX500Principal();
    }

    @Override
    public final Principal getPeerPrincipal() {
        Handshake handshake = getHandshake();
        if (handshake == null || handshake.peerCertificates.isEmpty()) {
            return null;
        }
        // Uses the subject of the first peer certificate; with no handshake or no peer
        // certificates it returns null.
        return ((X509Certificate) handshake.peerCertificates.get(0)).getSubjectX500Principal();
    }

    @Override
    public final int getReadTimeout() {
        // Read from the client, as for the connect timeout.
        return ((ClientHttpConnection) delegate).client.readTimeout;
    }

    @Override
    public final Certificate[] getServerCertificates() {
        Handshake handshake = getHandshake();
        if (handshake == null) {
            return null;
        }
        // Peer certificates become an array, or null when there are none.
        List<Certificate> list = handshake.peerCertificates;
        if (!list.isEmpty()) {
            return (Certificate[]) list.toArray(new Certificate[list.size()]);
        }
        return null;
    }

    @Override
    public final void addRequestProperty(String str, String str2) {
        // From here on most methods pass their arguments and results to and from the delegate
        // without change.
        this.delegate.addRequestProperty(str, str2);
    }

    @Override
    public final void connect() throws IOException {
        // Marks this wrapper as connected, because the delegate never touches the wrapper's own
        // inherited flag; since it is set first, it stays true even when delegate.connect throws.
        this.connected = true;
        this.delegate.connect();
    }

    @Override
    public final void disconnect() {
        this.delegate.disconnect();
    }

    @Override
    public final boolean getAllowUserInteraction() {
        return this.delegate.getAllowUserInteraction();
    }

    @Override
    public final Object getContent() throws IOException {
        return this.delegate.getContent();
    }

    @Override
    public final Object getContent(Class[] clsArr) throws IOException {
        return this.delegate.getContent(clsArr);
    }

    @Override
    public final String getContentEncoding() {
        return this.delegate.getContentEncoding();
    }

    @Override
    public final int getContentLength() {
        return this.delegate.getContentLength();
    }

    @Override
    public final long getContentLengthLong() {
        return this.delegate.getContentLengthLong();
    }

    @Override
    public final String getContentType() {
        return this.delegate.getContentType();
    }

    @Override
    public final long getDate() {
        return this.delegate.getDate();
    }

    @Override
    public final boolean getDefaultUseCaches() {
        return this.delegate.getDefaultUseCaches();
    }

    @Override
    public final boolean getDoInput() {
        return this.delegate.getDoInput();
    }

    @Override
    public final boolean getDoOutput() {
        return this.delegate.getDoOutput();
    }

    @Override
    public final InputStream getErrorStream() {
        return this.delegate.getErrorStream();
    }

    @Override
    public final long getExpiration() {
        return this.delegate.getExpiration();
    }

    @Override
    public final String getHeaderField(int i) {
        return this.delegate.getHeaderField(i);
    }

    @Override
    public final String getHeaderField(String str) {
        return this.delegate.getHeaderField(str);
    }

    @Override
    public final long getHeaderFieldDate(String str, long j) {
        return this.delegate.getHeaderFieldDate(str, j);
    }

    @Override
    public final int getHeaderFieldInt(String str, int i) {
        return this.delegate.getHeaderFieldInt(str, i);
    }

    @Override
    public final String getHeaderFieldKey(int i) {
        return this.delegate.getHeaderFieldKey(i);
    }

    @Override
    public final long getHeaderFieldLong(String str, long j) {
        return this.delegate.getHeaderFieldLong(str, j);
    }

    @Override
    public final Map getHeaderFields() {
        // The header map comes straight from the delegate, so whether it can be modified depends
        // on the delegate.
        return this.delegate.getHeaderFields();
    }

    @Override
    public final long getIfModifiedSince() {
        return this.delegate.getIfModifiedSince();
    }

    @Override
    public final InputStream getInputStream() throws IOException {
        // The input and output streams belong to the delegate, so reading and writing go straight
        // to its connection.
        return this.delegate.getInputStream();
    }

    @Override
    public final long getLastModified() {
        return this.delegate.getLastModified();
    }

    @Override
    public final OutputStream getOutputStream() throws IOException {
        return this.delegate.getOutputStream();
    }

    @Override
    public final Permission getPermission() throws IOException {
        return this.delegate.getPermission();
    }

    @Override
    public final String getRequestMethod() {
        return this.delegate.getRequestMethod();
    }

    @Override
    public final Map getRequestProperties() {
        return this.delegate.getRequestProperties();
    }

    @Override
    public final String getRequestProperty(String str) {
        return this.delegate.getRequestProperty(str);
    }

    @Override
    public final int getResponseCode() throws IOException {
        return this.delegate.getResponseCode();
    }

    @Override
    public final String getResponseMessage() throws IOException {
        return this.delegate.getResponseMessage();
    }

    @Override
    public final URL getURL() {
        // Returns the delegate's current URL, not the one captured at construction.
        return this.delegate.getURL();
    }

    @Override
    public final boolean getUseCaches() {
        return this.delegate.getUseCaches();
    }

    @Override
    public final void setAllowUserInteraction(boolean z) {
        this.delegate.setAllowUserInteraction(z);
    }

    @Override
    public final void setChunkedStreamingMode(int i) {
        this.delegate.setChunkedStreamingMode(i);
    }

    @Override
    public final void setConnectTimeout(int i) {
        // Forwarded to the delegate; the matching getter reads the client instead.
        this.delegate.setConnectTimeout(i);
    }

    @Override
    public final void setDefaultUseCaches(boolean z) {
        this.delegate.setDefaultUseCaches(z);
    }

    @Override
    public final void setDoInput(boolean z) {
        this.delegate.setDoInput(z);
    }

    @Override
    public final void setDoOutput(boolean z) {
        this.delegate.setDoOutput(z);
    }

    /**
     * The int length is widened to long and passed to ClientHttpConnection's long overload, so
     * this setter also requires the delegate to be a ClientHttpConnection.
     */
    @Override
    public final void setFixedLengthStreamingMode(int i) {
        ((ClientHttpConnection) this.delegate).setFixedLengthStreamingMode((long) i);
    }

    @Override
    public final void setFixedLengthStreamingMode(long j) {
        this.delegate.setFixedLengthStreamingMode(j);
    }

    @Override
    public final void setIfModifiedSince(long j) {
        this.delegate.setIfModifiedSince(j);
    }

    @Override
    public final void setInstanceFollowRedirects(boolean z) {
        // Forwarded, while getInstanceFollowRedirects reads the client's flag.
        this.delegate.setInstanceFollowRedirects(z);
    }

    @Override
    public final void setReadTimeout(int i) {
        // Forwarded, while getReadTimeout reads the client.
        this.delegate.setReadTimeout(i);
    }

    @Override
    public final void setRequestMethod(String str) throws ProtocolException {
        this.delegate.setRequestMethod(str);
    }

    @Override
    public final void setRequestProperty(String str, String str2) {
        this.delegate.setRequestProperty(str, str2);
    }

    @Override
    public final void setUseCaches(boolean z) {
        this.delegate.setUseCaches(z);
    }

    @Override
    public final String toString() {
        // Describes the delegate, not this wrapper.
        return this.delegate.toString();
    }

    @Override
    public final boolean usingProxy() {
        return this.delegate.usingProxy();
    }
}
