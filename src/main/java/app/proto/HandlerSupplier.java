/*
 * Provider that on each get resolves the flags provider into a new Assembly labelled
 * "HandlerSupplier".
 */
package app.proto;

public final class HandlerSupplier implements Provider {
    public final Provider flags;

    public HandlerSupplier(Provider flags) {
        this.flags = flags;
    }

    @Override
    public Object get() {
        return new Assembly("HandlerSupplier", flags.get());
    }
}
