// Stand-in for a service client of an unserved service library; only the members its callers use.
package service;

import android.content.Context;

public final class ServiceClient {
    public final Context context;
    public final ServiceConfig config;

    public ServiceClient(Context context, ServiceConfig config) {
        this.context = context;
        this.config = config;
    }
}
