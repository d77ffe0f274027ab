// Stand-in for a context source of an unserved service library; only the members its callers use.
package service;

import android.content.Context;

public interface ContextSource {
    Context getContext();
}
