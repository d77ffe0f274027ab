// Stand-in for a lazily-built component of an unserved asset-pack library.
package j4;

public interface w0 {
    Object zza_2();
}
