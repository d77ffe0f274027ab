/*
 * Builds a transform query parameter from a list of statements.
 */
package app.proto;

import java.util.List;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

public final class TransformParams {
    public static final Pattern EMPTY_PATTERN;

    static {
        EMPTY_PATTERN= Pattern.compile("");
    }

    @Nullable
    public static String buildTransformParam(List statements) {
        // An empty list gives null, so callers can leave the parameter out.
        if (statements.isEmpty()) {
            return null;
        }
        String joined = Util.join(statements, "+");
        // The statements are joined with "+": ["a", "b"] gives "transform=a+b", and a single empty
        // statement gives just "transform=".
        return joined.length() != 0 ? "transform=".concat(joined) : new String("transform=");
    }
}
