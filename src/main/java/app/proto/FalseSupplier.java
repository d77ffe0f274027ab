/*
 * Stateless supplier whose shared INSTANCE always returns Boolean.FALSE.
 */
package app.proto;

public final class FalseSupplier
    implements ValueSupplier
{

    public static final FalseSupplier INSTANCE = new FalseSupplier();

    @Override
    public final Object get()
    {
        return Boolean.FALSE;
    }

}
