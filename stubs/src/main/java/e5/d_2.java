// Stand-in for ML Kit's ExecutorSelector: provides the executor recognition runs on.
package e5;

public class d_2 {
    public final z4.b_2 a;

    public d_2(z4.b_2 executorProvider) {
        this.a = executorProvider;
    }
}
