package app.download.http;

import android.content.Context;

import com.renvenix.framework.network.http.RequestParams;

import java.io.File;

import app.download.callback.DownloadRequest;

/**
 * The transfer of one DownloadRequest to a file: bytes go to a temporary file beside it (name + ".tmp") and the
 * file appears only when the transfer is complete. A paused handler stops its transfer; a stopped transfer is
 * interrupted until it starts again.
 */
public class FileDownloadHandler extends TaskHandler {
    private final DownloadRequest request;
    private volatile boolean paused;
    private volatile boolean interrupted;

    public FileDownloadHandler(DownloadRequest request) {
        this.request = request;
    }

    public String getFileName() {
        return request.getFileName();
    }

    public String getDownloadId() {
        return request.getDownloadId();
    }

    public String getUrl() {
        return request.getUrl();
    }

    public RequestParams getParams() {
        return request.getParams();
    }

    public Context getContext() {
        return request.getContext();
    }

    public File getFile() {
        return request.getFile();
    }

    public File getTempFile() {
        return new File(request.getDownPath(), request.getFileName() + ".tmp");
    }

    /** Whether a broken transfer goes on from the bytes already in the temporary file. */
    public boolean isBreakpointResume() {
        return request.isBreakpointResume();
    }

    /** The size the server lists for the file. */
    public long getFileSize() {
        return request.getFileSize();
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!paused) {
            interrupted = false;
        }
    }

    /** Whether the last transfer stopped before the end. */
    public boolean isInterrupted() {
        return interrupted;
    }

    void setInterrupted(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
