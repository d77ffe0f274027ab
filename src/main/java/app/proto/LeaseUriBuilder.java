/*
 * Builds a lease Uri from a checksum and expiry set through setLease, using the app's package name
 * as authority.
 */
package app.proto;

import android.content.Context;
import android.net.Uri;

public final class LeaseUriBuilder {
    public final Context context;
    public String checksum;
    public long expiryMillis;

    public LeaseUriBuilder(Context context) {
        this.context = context;
    }

    public final LeaseUriBuilder setLease(String checksum, long expiryMillis) {
        this.checksum = checksum;
        this.expiryMillis = expiryMillis;
        return this;
    }

    public final Uri build() throws MalformedLeaseUriException {
        // A null checksum, or one whose checksum.lease path fails LeaseUris.FORMAT.pattern, throws
        // MalformedLeaseUriException before any Uri is built.
        if (checksum == null || !LeaseUris.FORMAT.pattern.matcher(checksum + ".lease").matches()) {
            throw new MalformedLeaseUriException("Malformed lease checksum: " + checksum);
        }
        // The expiry goes out in whole seconds by integer division, so 1500 ms becomes 1.
        return new Uri.Builder()
                .scheme(LeaseUris.FORMAT.scheme)
                .authority(context.getPackageName())
                .path(checksum + ".lease")
                .appendQueryParameter("expiryDateSecs", String.valueOf(expiryMillis / 1000))
                .build();
    }
}
