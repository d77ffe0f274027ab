/*
 * The two RPC result failures that RequestMetrics can record.
 */
package app.encoding;

public enum RpcError {
    RPC_RETURNED_MALFORMED_RESULT,
    RPC_RETURNED_INVALID_RESULT
}
