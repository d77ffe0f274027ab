// Stand-in for the error reporter of an unserved dictionary library.
package app.dictionary;

public interface Reporter {
}
