// Stand-in for a task library's queued completion listener; only the members its callers use.
package r4;

public interface h_2 {
    void a(m_2 task);
}
