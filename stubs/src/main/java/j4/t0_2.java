// Stand-in for the state of one pack in an unserved asset-pack library; d is its current status.
package j4;

import java.util.List;

public final class t0_2 {
    public final String a;
    public final long b;
    public final long c;
    public int d;
    public final List f;
    public final String g;

    public t0_2(String packName, long version, int status, long totalBytes, List slices, String versionTag) {
        this.a = packName;
        this.b = version;
        this.d = status;
        this.c = totalBytes;
        this.f = slices;
        this.g = versionTag;
    }
}
