/*
 * An empty, instantiable class with no fields or methods.
 */
package app.proto;

public class ServiceModule {
}
