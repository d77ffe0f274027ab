/*
 * Abstract source of an Android Context and of a Supplier for hermetic file overrides.
 */
package app.proto;

import android.content.Context;

public abstract class AbstractFlagsContext {

    public abstract Context getContext();

    public abstract Supplier getHermeticFileOverrides();
}
