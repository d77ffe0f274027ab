package app.proto;

import java.util.HashMap;
import java.util.Map;

/** The extensions known while parsing; this build registers none. */
public final class ExtensionRegistry {
    public final Map extensions = new HashMap();
}
