// Stand-in for an unserved library's service context: the application context a service runs in.
package services;

import android.content.Context;

public class ServiceContext {
    public final Context context;

    public ServiceContext(Context context) {
        this.context = context;
    }
}
