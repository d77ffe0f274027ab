/*
 * Shared verifier that accepts an int only when StatusCodes.forNumber maps it to a nonzero value.
 */
package app.proto;

public final class StatusPredicate
    implements ValueVerifier
{

    public static final ValueVerifier INSTANCE = new StatusPredicate();

    @Override
    public final boolean accepts(int i)
    {
        return StatusCodes.forNumber(i) != 0;
    }

}
