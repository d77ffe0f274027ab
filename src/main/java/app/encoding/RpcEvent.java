/*
 * Single RPC event constant for an auth token generation call.
 */
package app.encoding;

public enum RpcEvent {
    INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN
}
