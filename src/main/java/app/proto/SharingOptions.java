package app.proto;

public final class SharingOptions {
    public final boolean shareAcrossApps;
    public final long leaseExpiryMillis;

    public SharingOptions(boolean shareAcrossApps, long leaseExpiryMillis) {
        this.shareAcrossApps = shareAcrossApps;
        this.leaseExpiryMillis = leaseExpiryMillis;
    }
}
