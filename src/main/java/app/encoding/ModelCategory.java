/*
 * Categories a model can belong to, led by an explicit unknown constant.
 */
package app.encoding;

public enum ModelCategory {
    TYPE_UNKNOWN,
    BASE_TRANSLATE,
    BASE_DIGITAL_INK,
    CUSTOM
}
