package app.proto;

/** The extensions known while parsing; this build registers none. */
public final class ExtensionRegistry {
}
