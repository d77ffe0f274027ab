/*
 * Joins a base path with an optional name and an optional present variant, separating the parts
 * with slashes.
 */
package app.proto;

public final class FileGroupPaths {
    public static String compose(String base, String name, Instant variant) {
        StringBuilder path = new StringBuilder(base);
        // For example, base "root", name "g" and a variant holding v give "root/g/v"; an empty
        // name or an absent variant just skips that segment.
        if (!name.isEmpty()) {
            path.append('/').append(name);
        }
        if (variant != null && variant.isPresent()) {
            path.append('/').append(variant.get());
        }
        return path.toString();
    }
}
