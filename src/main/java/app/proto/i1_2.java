/*
 * Records a trace name and the nanoTime at which it was made.
 */
package app.proto;

public final class i1_2 {
    public final String name;
    public final long startNanos;

    public i1_2(String name) {
        this.name = name;
        this.startNanos = System.nanoTime();
    }
}
