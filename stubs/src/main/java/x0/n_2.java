// Stand-in for an unidentified library type; l0.b_2 only calls its no-argument i().
package x0;

public interface n_2 {
    void i();
}
