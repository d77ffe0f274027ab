/*
 * Holds name, url and checksum values behind read-only getters; the static block hands the class
 * and its shared default instance to gn.u when Item loads.
 */
package app.proto;

public final class Item extends gn implements ListenerType {
    private static final Item DEFAULT_INSTANCE = new Item();

    private String name = "";
    private String url = "";
    private int checksum;

    /**
     * Method 1 yields the byte 1, 4 a new Item, 6 the shared default, 7 a fresh ParserProxy on
     * each call, and anything else null.
     */
    @Override
    public Object w(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new Item();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new ParserProxy(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }

    public final int getChecksum() {
        return checksum;
    }

    static {
        gn.u(Item.class, DEFAULT_INSTANCE);
    }
}
