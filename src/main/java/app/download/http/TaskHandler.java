package app.download.http;

import java.io.File;

import org.apache.http.Header;

/**
 * What HttpDownloader tells about one transfer, in this order: onStart, onProgress (and onSpeed) while bytes
 * arrive, then onSuccess and onSuccessWithHeaders (the response headers) or onFailure, and onFinish in every case.
 */
public abstract class TaskHandler {

    public void onStart() {
    }

    public void onProgress(int bytesWritten, int totalSize) {
    }

    /** downloadSize bytes came in totalTime milliseconds. */
    public void onSpeed(int downloadSize, int totalTime, String downloadId, String fileName) {
    }

    public void onSuccess(File file) {
    }

    public void onSuccessWithHeaders(File file, Header[] headers) {
    }

    public void onFailure(Throwable error) {
    }

    public void onFinish() {
    }
}
