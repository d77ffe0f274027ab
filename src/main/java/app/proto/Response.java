/*
 * ResponseBuilder with nothing added; it builds the same MapValue messages.
 */
package app.proto;

public final class Response extends ResponseBuilder {
}
