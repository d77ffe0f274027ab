/*
 * Immutable credentials of one installation: its id, a refresh token, an auth token and an expiry
 * time in milliseconds.
 */
package app.encoding;

public final class InstallationCredentials {
    public final InstallationId installationId;
    public final String refreshToken;
    public final String authToken;
    public final long expiryMillis;

    public InstallationCredentials(InstallationId installationId, String refreshToken, String authToken, long expiryMillis) {
        this.installationId = installationId;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.expiryMillis = expiryMillis;
    }

    /**
     * Holds the id string as its own value type.
     */
    public static final class InstallationId {
        public final String value;

        public InstallationId(String value) {
            this.value = value;
        }
    }
}
