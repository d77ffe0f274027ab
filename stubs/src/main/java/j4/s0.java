// Stand-in for the bundle-key helpers of an unserved asset-pack library.
package j4;

public final class s0 {
    private s0() {}

    public static String u(String field, String packName) {
        return field + ":" + packName;
    }

    public static String w(String field, String packName, String sliceId) {
        return field + ":" + packName + ":" + sliceId;
    }
}
