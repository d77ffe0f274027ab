// Stand-in for the Play in-app update library's internal module: it holds the context the manager is made for.
package app.review;

import android.content.Context;

public class ReviewModule {
    public final Context context;

    public ReviewModule(Context context, int flags) {
        this.context = context;
    }
}
