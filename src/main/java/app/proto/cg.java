/*
 * Contract for an object that returns a value for a reflected Type.
 */
package app.proto;

import java.lang.reflect.Type;

public interface cg {
    Object a(Type type);
}
