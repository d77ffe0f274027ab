/*
 * Final class joining Context2 and SharingOptions, with no members of its own.
 */
package app.proto;

public final class Listener extends Context2 implements SharingOptions {
}
