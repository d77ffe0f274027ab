// Stand-in for a dependency-injection provider of an unserved library: yields its value on request.
package app.inject;

public interface Provider {
    Object provide();
}
