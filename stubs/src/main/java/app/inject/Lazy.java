// Stand-in for a dependency-injection lazy handle of an unserved library: computes its value once, on first get.
package app.inject;

public interface Lazy {
    Object get();
}
