package app.proto;

public interface Loader
{

    public abstract AsyncResult load()
        throws MessageParseException;
}
