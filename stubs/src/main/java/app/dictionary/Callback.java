// Stand-in for the load callback of an unserved dictionary library.
package app.dictionary;

public interface Callback {
}
