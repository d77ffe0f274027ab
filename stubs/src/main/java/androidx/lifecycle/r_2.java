// Stand-in for a lifecycle observer interface of an unserved library build; only the members its callers use.
package androidx.lifecycle;

public interface r_2 {
    void a(Object value);
}
