/*
 * Stores protocol-buffer messages in SharedPreferences as Base64 text and reads them back. Writing
 * turns the message into bytes, encodes them and commits synchronously. Reading looks up the key,
 * decodes the text and parses it with an empty extension registry. The read helpers return null
 * when the key is missing or the text is not valid Base64. The preference file name can carry an
 * optional suffix.
 */
package app.proto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;

import javax.annotation.Nullable;

public final class PrefsProtoCodec {
    public static boolean storeProto(SharedPreferences sharedPreferences, String str, MessageLite messageLite) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Flag 3 combines Base64.NO_PADDING and Base64.NO_WRAP. Decoding must use the same flags.
        edit.putString(str, Base64.encodeToString(((AbstractMessageLite) messageLite).toByteArray(), 3));
        // commit writes synchronously and returns whether the write succeeded.
        return edit.commit();
    }

    public static SharedPreferences openPrefs(Context context, String str, Instant instant) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(applyPrefsSuffix(str, instant), 0);
    }

    public static MessageLite decodeProto(String str, MessageParser messageParser) throws InvalidProtocolBufferException {
        byte[] bArr;
        try {
            bArr = Base64.decode(str, 3);
        } catch (IllegalArgumentException e) {
            // Malformed Base64 is reported as the same checked exception as bad protobuf bytes, so
            // callers handle a single failure type.
            throw new InvalidProtocolBufferException("Unable to decode to byte array", new IOException(e));
        }
        return (MessageLite) messageParser.parseFrom(bArr, ExtensionRegistry.getEmptyRegistry());
    }

    @Nullable
    public static MessageLite readProto(SharedPreferences sharedPreferences, String str, MessageParser messageParser) {
        String string = sharedPreferences.getString(str, null);
        if (string == null) {
            return null;
        }
        try {
            return decodeProto(string, messageParser);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    public static String applyPrefsSuffix(String str, Instant instant) {
        // A null or absent Instant leaves the name unchanged. Otherwise the suffix is appended, so
        // "prefs" with "_alt" becomes "prefs_alt".
        if (instant == null || !instant.isPresent()) {
            return str;
        }
        String str2 = (String) instant.get();
        if (str2.length() != 0) {
            return str.concat(str2);
        }
        // An empty suffix gives a new String with the same text as str.
        return new String(str);
    }

    public static boolean storeMessage(SharedPreferences sharedPreferences, String key, GeneratedMessageLite message) {
        // A message that is not an AbstractMessageLite is stored as if it had zero bytes.
        byte[] bytes = message instanceof AbstractMessageLite ? ((AbstractMessageLite) message).toByteArray() : new byte[0];
        return sharedPreferences.edit().putString(key, Base64.encodeToString(bytes, 3)).commit();
    }

    public static MessageLite decodeProto(String str, GeneratedMessageLite defaultInstance) throws InvalidProtocolBufferException {
        // Wraps the default instance in a ParserProxy and takes the Base64 path above.
        return decodeProto(str, new ParserProxy(defaultInstance));
    }

    @Nullable
    public static Object readMessage(SharedPreferences sharedPreferences, String key, GeneratedMessageLite defaultInstance) {
        String string = sharedPreferences.getString(key, null);
        if (string == null) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(string, 3);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return new ParserProxy(defaultInstance).parseFrom(bytes, ExtensionRegistry.getEmptyRegistry());
    }
}
