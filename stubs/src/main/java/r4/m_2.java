// Stand-in for a task library's task whose listeners are told on completion; only the members its callers use.
package r4;

public class m_2 {
}
