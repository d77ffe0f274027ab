/*
 * Reads one JSON value into a Java object chosen by kind: 0 gives text, 1 a URL, 2 a Locale, and
 * any other kind a number. Each branch turns a JSON null token into Java null. Any failure,
 * checked or not, leaves read unchanged through sneakyThrow.
 */
package app.proto;

import java.net.URL;
import java.util.Locale;
import java.util.StringTokenizer;

public final class PrimitiveTypeAdapter extends TypeAdapter {
    public final int kind;

    public PrimitiveTypeAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object read(JsonTokenReader reader) {
        try {
        // Token 9 is a JSON null, token 8 a boolean.
        switch (this.kind) {
            case 0:
                int token = reader.peek();
                if (token != 9) {
                    // Booleans become the text "true" or "false" instead of failing as
                    // non-strings.
                    return (token == 8 ? Boolean.toString(reader.nextBoolean()) : reader.nextString());
                }
                reader.nextNull();
                return null;
            case 1:
    if (reader.peek() == 9) {
        reader.nextNull();
        return null;
    }
                String urlText = reader.nextString();
                // The literal text "null" also maps to Java null rather than to a URL.
                if ("null".equals(urlText)) {
                    return null;
    }
                return new URL(urlText);
            case 2:
                if (reader.peek() == 9) {
                    reader.nextNull();
                    return null;
    }
                String localeText = reader.nextString();
                StringTokenizer stringTokenizer = new StringTokenizer(localeText, "_");
                String nextToken = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
                String nextToken2 = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
                String nextToken3 = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
                // "en_US" gives the tokens en, US and null, so the result is Locale("en", "US"). A
                // fourth part is dropped. An empty string leaves the first token null, which the
                // Locale constructor rejects.
                return (nextToken2 == null && nextToken3 == null) ? new Locale(nextToken) : nextToken3 == null ? new Locale(nextToken, nextToken2) : new Locale(nextToken, nextToken2, nextToken3);
            default:
                if (reader.peek() != 9) {
    try {
                        return reader.nextNumber();
                    } catch (NumberFormatException e) {
                        // Wrapping the parse failure makes the thrown type a JSON syntax error.
                        throw new JsonSyntaxException(e);
        }
                }
                reader.nextNull();
                return null;
  }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw here only satisfies the compiler's flow
            // check.
            throw sneakyThrow(thrown);
        }
}

    // Rethrows checked exceptions such as MalformedURLException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
