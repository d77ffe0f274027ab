/*
 * Encodes a Map.Entry by writing its key and then its value into the encoder context, under the
 * map key and map value field descriptors.
 */
package app.encoding;

import app.encoders.EncoderContext;
import app.encoders.ValueEncoder;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ValueEncoder
{
    /**
     * One shared instance is enough because the encoder keeps no state between calls.
     */
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException
    {
        // Any argument that is not a Map.Entry, or a context that is not an EncoderContext, makes
        // these casts throw ClassCastException.
        Map.Entry entry = (Map.Entry)obj;
        EncoderContext objectEncoderContext = (EncoderContext) obj2;
        objectEncoderContext.add(ProtoFieldDescriptors.MAP_KEY, entry.getKey());
        objectEncoderContext.add(ProtoFieldDescriptors.MAP_VALUE, entry.getValue());
    }
}
