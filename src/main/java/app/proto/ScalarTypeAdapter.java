/*
 * Decodes one JSON scalar into a Java value, with the target type chosen by the kind fixed at
 * construction. Each branch first consumes a JSON null, token 9, and returns null for it.
 */
package app.proto;

import java.util.UUID;

public final class ScalarTypeAdapter extends ValueAdapter {
    public final int kind;

    public ScalarTypeAdapter(int kind) {
        super();
        this.kind = kind;
    }

    // Reads a float (kind 0), a StringBuilder (kind 2), a UUID (kind 3) or a boolean (any other kind); JSON null gives null
    @Override
    public final Object read(TokenReader reader) {
        Object value = null;
        switch (this.kind) {
            case 0: {
                if (reader.peek() == 9) {
                    reader.nextNull();
                } else {
                    // The double is narrowed to float, so a value beyond the float range becomes
                    // infinity and extra precision is rounded away.
                    value = (float) reader.nextDouble();
                }

                return value;
            }
            case 2: {
                if (reader.peek() == 9) {
                    reader.nextNull();
                } else {
                    String text = reader.nextString();
                    value = new StringBuilder(text);
                }

                return value;
            }
            case 3: {
                if (reader.peek() == 9) {
                    reader.nextNull();
                    return value;
                }

                String text = reader.nextString();
                try {
                    return UUID.fromString(text);
                } catch (IllegalArgumentException e) {
                    String path = reader.getPath();
                    int length = String.valueOf(text).length();
                    // Capacity is the text length plus the path length plus 35, the combined
                    // length of the two fixed fragments (16 and 19 characters).
                    StringBuilder builder = new StringBuilder(length + 35 + path.length());
                    builder.append("Failed parsing '");
                    builder.append(text);
                    builder.append("' as UUID; at path ");
                    builder.append(path);
                    throw new SyntaxException(builder.toString(), e);
                }
            }
            default: {
                if (reader.peek() == 9) {
                    reader.nextNull();
                } else {
                    // Kind 1 and every unlisted kind land here. Boolean.valueOf yields true only
                    // for "true" in any letter case, so any other string becomes false instead of
                    // raising an error.
                    value = Boolean.valueOf(reader.nextString());
                }

                return value;
            }
        }
    }
}
