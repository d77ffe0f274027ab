/*
 * Builds baseName.extension, adding _id when variant has a non-empty id: "log", "txt", id "2"
 * gives log_2.txt.
 */
package app.proto;

public final class v00 {
    private v00() {}

    public static String c(String baseName, String extension, o2_2 variant) {
        String id = variant == null ? null : variant.a;
        String name = id == null || id.isEmpty() ? baseName : baseName + "_" + id;
        return name + "." + extension;
    }
}
