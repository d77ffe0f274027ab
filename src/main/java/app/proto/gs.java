/*
 * A type whose single method, zzb, hands back some object.
 */
package app.proto;

public interface gs {
    Object zzb();
}
