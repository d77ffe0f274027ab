/*
 * A JsonContext adding nothing; getAdapter casts its receiver to this type.
 */
package app.proto;

public class JsonMapper extends JsonContext {
}
