/*
 * Abstract request stating whether an unmetered network is required, and giving a g5_2 of network
 * types.
 */
package app.proto;

public abstract class NetworkRequest {

    public abstract boolean isRequireUnmeteredNetwork();

    public abstract g5_2 getRequiredNetworkTypes();
}
