/*
 * Serves three asynchronous steps, picked by kind. Kind 2 fails with an IOException when storing
 * returned false. Kind 3 yields the built record unless a failure was captured. Any other kind
 * stores the incoming URI as a builder's path and writes the result to the store's file table. The
 * untyped owner, first and second fields are cast according to kind, so they must match the kind
 * chosen.
 */
package app.proto;

import android.net.Uri;

import java.io.IOException;

public final class ServiceCallback implements Function2 {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public ServiceCallback(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (kind) {
            case 2: {
                Context2 groupKey = (Context2) first;
                if (Boolean.FALSE.equals(input)) {
                    return new FailedFuture(new IOException("Failed to store group " + groupKey.getGroupName()));
                }
                return Util.immediate(true);
            }
            case 3: {
                GroupRecordBuilder record = (GroupRecordBuilder) first;
                ServiceFailureException failure = (ServiceFailureException) second;
                // The failure was fixed at construction, and input is ignored in this case.
                if (failure != null) {
                    return new FailedFuture(failure);
                }
                return Util.immediate(record.n());
            }
            default: {
                Store store = (Store) owner;
                ResponseBuilder builder = (ResponseBuilder) first;
                Options options = (Options) second;
                final Uri uri = (Uri) input;
                builder.setPath(uri.toString());
                // The write runs on the store's executor, and UriResult turns its outcome into the
                // URI.
                return Util.transform(store.fileTable.write(options, builder.n()), new UriResult(uri), store.executor);
            }
        }
    }

    static final class UriResult implements Function {
        final Uri uri;

        UriResult(Uri uri) {
            this.uri = uri;
        }

        @Override
        public Object apply(Object saved) {
            // Only an explicit false gives null; null or any other result gives the URI.
            return Boolean.FALSE.equals(saved) ? null : uri;
        }
    }
}
