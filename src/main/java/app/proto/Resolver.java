package app.proto;

public interface Resolver
{

    public abstract AsyncResult fetch(Entry entry);
}
