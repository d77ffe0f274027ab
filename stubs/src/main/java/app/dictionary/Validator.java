// Stand-in for the entry validator of an unserved dictionary library.
package app.dictionary;

public interface Validator {
}
