// Stand-in for the context supplier of an unserved dictionary library.
package app.dictionary;

import android.content.Context;

public interface ContextSupplier extends app.inject.Provider {
    Context get();

    @Override
    default Object provide() {
        return get();
    }
}
