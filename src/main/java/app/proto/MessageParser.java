/*
 * Parses a message from a stream or byte array, optionally consulting an ExtensionRegistry for
 * extensions.
 */
package app.proto;

import java.io.InputStream;

public interface MessageParser {
  Object parseFrom(InputStream is);

  Object parseFrom(InputStream is, ExtensionRegistry extensionRegistry);

  Object parseFrom(byte[] data, ExtensionRegistry extensionRegistry);
}
