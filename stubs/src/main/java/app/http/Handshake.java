// Stand-in for an unserved HTTP library's TLS handshake: the cipher suite and both sides' certificates.
package app.http;

import java.security.cert.Certificate;
import java.util.List;

public final class Handshake {
    public final CipherSuite cipherSuite;
    public final List<Certificate> localCertificates;
    public final List<Certificate> peerCertificates;

    public Handshake(CipherSuite cipherSuite, List<Certificate> localCertificates, List<Certificate> peerCertificates) {
        this.cipherSuite = cipherSuite;
        this.localCertificates = localCertificates;
        this.peerCertificates = peerCertificates;
    }

    public static final class CipherSuite {
        public final String name;

        public CipherSuite(String name) {
            this.name = name;
        }
    }
}
