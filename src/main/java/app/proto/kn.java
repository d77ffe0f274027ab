package app.proto;

/** A repeated int field as the obfuscated message base names it. */
public interface kn extends IntList {
}
