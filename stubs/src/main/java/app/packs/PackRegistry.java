// Stand-in for the session registry of an unserved asset-pack library.
package app.packs;

import java.util.HashMap;
import java.util.Map;

public final class PackRegistry {
    public final Map<Integer, PackSession> sessions = new HashMap<>();
}
