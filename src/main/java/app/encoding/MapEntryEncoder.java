package app.encoding;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements v4.e_2
{
    /**
     * Holds no state, so the single shared instance serves every caller.
     */
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public final void a(Object obj, Object obj2) throws IOException
    {
        Map.Entry entry = (Map.Entry)obj;
        v4.f_2 objectEncoderContext = (v4.f_2) obj2;
        // The key is written before the value, under the MAP_KEY and MAP_VALUE descriptors.
        objectEncoderContext.d(ProtoFieldDescriptors.MAP_KEY, entry.getKey());
        objectEncoderContext.d(ProtoFieldDescriptors.MAP_VALUE, entry.getValue());
    }
}
