/*
 * An abstract JsonValue subtype that declares no members of its own.
 */
package app.proto;

import app.encoding.JsonValue;

public abstract class JsonElement extends JsonValue {
}
