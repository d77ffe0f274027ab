/*
 * Flag queries; the static isEnabled simply returns the flag it is given.
 */
package app.proto;

public interface FeatureFlags {
    boolean isEnabled();

    boolean isUriValidationEnabled();

    static boolean isEnabled(boolean flag) {
        return flag;
    }
}
