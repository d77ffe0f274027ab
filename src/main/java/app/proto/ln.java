package app.proto;

/** A repeated-field element converter as the obfuscated message base names it. */
public interface ln extends ListConverter {
}
