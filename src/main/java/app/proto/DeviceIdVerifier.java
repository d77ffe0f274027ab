/*
 * Shared verifier built on RangeVerifier with the argument 2.
 */
package app.proto;

public final class DeviceIdVerifier extends RangeVerifier {
    public static final DeviceIdVerifier VERIFIER = new DeviceIdVerifier();

    private DeviceIdVerifier() {
        super(2);
    }
}
