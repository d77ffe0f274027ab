package app.proto;

/** Parses messages of one type, as the obfuscated message base names it. */
public interface to extends MessageParser {
}
