package app.proto;

/** A runtime part of the message system that a provider hands out. */
public interface Message {
}
