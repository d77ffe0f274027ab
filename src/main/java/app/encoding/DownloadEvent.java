/*
 * An immutable record of one model download event: header value, model type, download status,
 * error code, failure status and completion. The constructor sets each value once, and each is
 * read through its getter.
 */
package app.encoding;

import models.ModelType;

public final class DownloadEvent {
    private final String headerValue;
    private final ModelType modelType;
    private final int downloadStatus;
    private final int errorCode;
    private final int failureStatus;
    private final boolean completed;

    /**
     * No argument is checked; a null header value or model type is stored as given.
     */
    public DownloadEvent(String headerValue, ModelType modelType, int downloadStatus, int errorCode,
            int failureStatus, boolean completed) {
        this.headerValue = headerValue;
        this.modelType = modelType;
        this.downloadStatus = downloadStatus;
        this.errorCode = errorCode;
        this.failureStatus = failureStatus;
        this.completed = completed;
    }

    public String getHeaderValue() {
        return headerValue;
    }

    public ModelType getModelType() {
        return modelType;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getFailureStatus() {
        return failureStatus;
    }

    public boolean isCompleted() {
        return completed;
    }
}
