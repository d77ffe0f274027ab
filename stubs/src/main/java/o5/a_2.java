// Stand-in for the javax-style Provider of an unserved dependency-injection library.
package o5;

public interface a_2 {
    Object get();
}
