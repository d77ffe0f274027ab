package app.session;

import android.content.Context;

public interface ContextFactory {
    Context create(Context base);
}
