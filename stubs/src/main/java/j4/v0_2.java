// Stand-in for one slice of a pack in an unserved asset-pack library.
package j4;

import java.util.List;

public final class v0_2 {
    public final String a;
    public final String b;
    public final long c;
    public final List d;
    public final int e;
    public final int f;

    public v0_2(String sliceId, String hash, long size, List chunks, int compressionFormat, int patchFormat) {
        this.a = sliceId;
        this.b = hash;
        this.c = size;
        this.d = chunks;
        this.e = compressionFormat;
        this.f = patchFormat;
    }
}
