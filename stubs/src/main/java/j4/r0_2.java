// Stand-in for one chunk of a pack slice in an unserved asset-pack library; a marks it as available.
package j4;

public final class r0_2 {
    public boolean a;

    public r0_2(boolean available) {
        this.a = available;
    }
}
