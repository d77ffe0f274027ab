/*
 * Holds an instance id as a, read by v00 when naming files.
 */
package app.proto;

public final class o2_2 {
    public final String a;

    public o2_2(String instanceId) {
        this.a = instanceId;
    }
}
