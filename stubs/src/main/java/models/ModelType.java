// Stand-in for an unserved library's model types: what kind of model a download is for.
package models;

public enum ModelType {
    UNKNOWN,
    TRANSLATE,
    DIGITAL_INK,
    CUSTOM
}
