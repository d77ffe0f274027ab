/*
 * Names UTF-8 as the default charset for text.
 */
package app.proto;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncodings {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
