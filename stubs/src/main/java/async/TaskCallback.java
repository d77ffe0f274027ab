// Stand-in for an unserved library's continuation: runs when a download task completes and gives the next result.
package async;

public interface TaskCallback {
    Object onDownloadComplete(PendingResult task) throws Exception;
}
