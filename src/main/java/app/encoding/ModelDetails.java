/*
 * Immutable record of a model's name, source, hash and category, filled from a
 * ModelDetailsBuilder.
 */
package app.encoding;

public final class ModelDetails {
    public final String name;
    public final ModelSource source;
    public final String hash;
    public final ModelCategory type;

    /**
     * Copies the builder's four fields once, so later changes to the builder never reach this
     * object.
     */
    public ModelDetails(ModelDetailsBuilder builder) {
        this.name = builder.name;
        this.source = builder.source;
        this.hash = builder.hash;
        this.type = builder.type;
    }
}
