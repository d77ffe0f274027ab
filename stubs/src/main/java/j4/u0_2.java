// Stand-in for one download session of an unserved asset-pack library.
package j4;

public final class u0_2 {
    public final int a;
    public final int b;
    public final t0_2 c;

    public u0_2(int sessionId, int appVersionCode, t0_2 state) {
        this.a = sessionId;
        this.b = appVersionCode;
        this.c = state;
    }
}
