package app.proto;

import java.util.HashMap;
import java.util.Map;

/** The extensions known while parsing; this build registers none. */
public final class ExtensionRegistry {
    public final Map extensions = new HashMap();

    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    public static ExtensionRegistry getEmptyRegistry() {
        return EMPTY;
    }
}
