/*
 * Abstract Builder whose constructor only passes the default instance up.
 */
package app.proto;

public abstract class MessageBuilderBase extends Builder {

    public MessageBuilderBase(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
