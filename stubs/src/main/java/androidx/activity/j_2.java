// Stand-in for an unserved library's model-store options: an optional owner a model record can be made for.
package androidx.activity;

public final class j_2 {
    public final String owner;

    public j_2(String owner) {
        this.owner = owner;
    }
}
