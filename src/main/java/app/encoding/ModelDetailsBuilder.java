/*
 * Mutable holder whose four public fields are set one by one and then handed to the ModelDetails
 * constructor.
 */
package app.encoding;

public final class ModelDetailsBuilder {
    public String name;
    public ModelSource source;
    public String hash;
    public ModelCategory type;
}
