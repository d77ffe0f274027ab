/*
 * Adds no members to c4_2; ImmutableBiMapView extends it.
 */
package app.proto;

public abstract class ImmutableMapBase extends c4_2 {
}
