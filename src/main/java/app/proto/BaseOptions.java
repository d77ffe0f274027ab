/*
 * Builder for OptionsMessage; both constructors start from its default instance and ignore the
 * Util argument.
 */
package app.proto;

public final class BaseOptions extends Builder
{

    public BaseOptions()
    {
        super(OptionsMessage.defaultInstance());
    }

    public BaseOptions(Util marker)
    {
        super(OptionsMessage.defaultInstance());
    }
}
