package app.download.callback;

import android.content.Context;

import com.renvenix.framework.network.http.RequestParams;

import java.io.File;

/**
 * One file for DownloadDispatcher to fetch: where from (url and its parameters), where to (folder and file name),
 * and whether a broken download goes on from where it stopped (breakpointResume).
 */
public class DownloadRequest {
    private Context context;
    private RequestParams params;
    private String url;
    private String fileName;
    private String folder;
    private String version;
    private long fileSize;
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

    /** The folder the file is saved in. */
    public String getDownPath() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /** The size the server lists for the file (0 when unknown); a download reports against it until the server tells its own. */
    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isBreakpointResume() {
        return breakpointResume;
    }

    public void setBreakpointResume(boolean breakpointResume) {
        this.breakpointResume = breakpointResume;
    }

    /**
     * The id of the download as the app tags its software downloads: serial number followed by version detail id
     * (its parameters serialNo and versionDetailId); null without them.
     */
    public String getDownloadId() {
        if (params == null || params.get("serialNo") == null || params.get("versionDetailId") == null) {
            return null;
        }
        return params.get("serialNo") + params.get("versionDetailId");
    }

    public File getFile() {
        return new File(folder, fileName);
    }
}
