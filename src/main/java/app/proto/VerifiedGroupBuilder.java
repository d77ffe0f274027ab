/*
 * ConfigHolderBuilder that exposes build under the method name n.
 */
package app.proto;

public final class VerifiedGroupBuilder extends ConfigHolderBuilder {
    public final GeneratedMessageLite n() {
        return build();
    }
}
