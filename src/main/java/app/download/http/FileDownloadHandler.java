package app.download.http;

import android.content.Context;

import com.renvenix.framework.network.http.RequestParams;

import java.io.File;

import app.download.callback.DownloadRequest;

/**
 * The handler of one file's download: it writes into "<file>.tmp" in the request's folder and renames it to the
 * file when done. Pausing it makes HttpDownloader stop the transfer (the download is then interrupted).
 */
public abstract class FileDownloadHandler extends TaskHandler {
    private final DownloadRequest request;
    private volatile boolean paused;
    private volatile boolean interrupted;

    public FileDownloadHandler(DownloadRequest request) {
        this.request = request;
    }

    public String getFileName() {
        return request.getFileName();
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

    public String getDownloadId() {
        return request.getDownloadId();
    }

    public boolean isBreakpointResume() {
        return request.isBreakpointResume();
    }

    public File getFile() {
        return new File(request.getDownPath(), request.getFileName());
    }

    public File getTempFile() {
        return new File(request.getDownPath(), request.getFileName() + ".tmp");
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isInterrupted() {
        return interrupted;
    }

    void setInterrupted(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
