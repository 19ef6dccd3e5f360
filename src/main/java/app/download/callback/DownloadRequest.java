package app.download.callback;

import android.content.Context;

import com.renvenix.framework.network.http.RequestParams;

/**
 * One file to download: where from (url and its parameters), where to (folder and file name), and whether an
 * unfinished download is continued. DownloadDispatcher queues these and keys them by file name.
 */
public class DownloadRequest {
    private Context context;
    private RequestParams params;
    private long fileSize;
    private String url;
    private String fileName;
    private String version;
    private String folder;
    private boolean breakpointResume;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public RequestParams getParams() {
        return params;
    }

    public void setParams(RequestParams params) {
        this.params = params;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /** The folder the file is written to. */
    public String getDownPath() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public boolean isBreakpointResume() {
        return breakpointResume;
    }

    public void setBreakpointResume(boolean breakpointResume) {
        this.breakpointResume = breakpointResume;
    }

    /** A download is known by its file name, as DownloadDispatcher keys its queues. */
    public String getDownloadId() {
        return fileName;
    }
}
