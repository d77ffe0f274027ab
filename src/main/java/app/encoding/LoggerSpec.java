/*
 * Abstract logger description whose only required member is a name accessor.
 */
package app.encoding;

public abstract class LoggerSpec {
    public abstract String getName();
}
