/*
 * Marker type for download logging, with no methods.
 */
package app.proto;

public interface DownloadLogger {
}
