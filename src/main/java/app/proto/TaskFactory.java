/*
 * Creates async results from a group key, a config or a group snapshot, with one method for each
 * input type.
 */
package app.proto;

public interface TaskFactory
{

    public abstract AsyncResult forConfig(GroupKey key);

    public abstract AsyncResult forRequest(Config config);

    public abstract AsyncResult forSnapshot(GroupSnapshot snapshot);
}
