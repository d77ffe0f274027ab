/*
 * Where a model comes from, led by an explicit unknown constant.
 */
package app.encoding;

public enum ModelSource {
    SOURCE_UNKNOWN,
    APP_ASSET,
    LOCAL,
    CLOUD
}
