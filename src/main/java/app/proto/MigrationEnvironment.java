/*
 * Empty interface; implementers take on no methods.
 */
package app.proto;

public interface MigrationEnvironment {
}
