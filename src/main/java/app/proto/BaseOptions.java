package app.proto;

public final class BaseOptions extends LiteBuilder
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
