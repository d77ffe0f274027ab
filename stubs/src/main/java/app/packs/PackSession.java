// Stand-in for one download session of an unserved asset-pack library.
package app.packs;

public final class PackSession {
    public final int sessionId;
    public final Pack pack;

    public PackSession(int sessionId, Pack pack) {
        this.sessionId = sessionId;
        this.pack = pack;
    }

    public static final class Pack {
        public final String name;

        public Pack(String name) {
            this.name = name;
        }
    }
}
