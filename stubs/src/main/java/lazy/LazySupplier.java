// Stand-in for an unserved library's lazy supplier: builds its value when asked.
package lazy;

public interface LazySupplier {
    Object supply();
}
