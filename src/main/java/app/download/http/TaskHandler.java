package app.download.http;

import java.io.File;

import org.apache.http.Header;

/**
 * What a running download reports: start, progress and speed, the finished file (with the reply's headers) or
 * the failure, and the end (after success or failure).
 */
public abstract class TaskHandler {
    public abstract void onStart();

    /** Progress and speed are hooks: nothing happens unless a subclass overrides them. */
    public void onProgress(int bytesWritten, int totalSize) {
    }

    public void onSpeed(int downloadSize, int totalTime, String downloadId, String fileName) {
    }

    public abstract void onSuccess(File file);

    public abstract void onSuccessWithHeaders(File file, Header[] headers);

    public abstract void onFailure(Throwable error);

    public abstract void onFinish();
}
