/*
 * Asks the stored factory for a transport under a fixed name. When kind is 0 it passes the format
 * "json" with JsonEventTransforms.TRANSFORMER, and for any other kind it passes the format
 * "proto".
 */
package app.encoding;

public final class TransportFactoryProvider implements z4.b_2
{
    public final int kind;
    public final z1.j_2 factory;

    public TransportFactoryProvider(z1.j_2 factory, int i)
    {
        this.kind = i;
        this.factory = factory;
    }

    @Override
    public final Object get()
    {
        // Any nonzero kind, not only 1, selects the proto format.
        if(this.kind != 0)
        {
            return this.factory.a("FIREBASE_ML_SDK", new w1.b_2("proto"), b3.s2_2.b);
        }
        else
        {
            return this.factory.a("FIREBASE_ML_SDK", new w1.b_2("json"), JsonEventTransforms.TRANSFORMER);
        }
    }
}
