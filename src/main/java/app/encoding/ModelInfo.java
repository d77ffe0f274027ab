/*
 * Exposes the model details taken from a store holder when this object is built.
 */
package app.encoding;

import store.ModelInfoHolder;

public final class ModelInfo {
    public final ModelDetails details;

    public ModelInfo(ModelInfoHolder holder) {
        this.details = holder.details;
    }
}
