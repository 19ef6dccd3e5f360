// Stand-in for OkGo 3.x (com.lzy.okgo), not served by the registry: the state of a download (status, sizes, speed, file, failure), kept by the
// download manager. Status 6..9 are the unzip steps of the fork the project uses (see com.lzy.okserver.ZipDecode).
package com.lzy.okgo.model;

import android.os.SystemClock;

import com.lzy.okgo.request.base.Request;

import java.io.Serializable;

public class Progress implements Serializable {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;
    public static final int UNZIP_START = 6;
    public static final int UNZIPPING = 7;
    public static final int UNZIP_FINISH = 8;
    public static final int UNZIP_ERROR = 9;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public transient long speed;
    public int status;
    public transient Request<?, ? extends Request> request;
    public Serializable extra1;
    public Serializable extra2;
    public String sn;
    public boolean needUnzip;
    public String version;
    public String softPackId;
    public transient Throwable exception;

    private transient long lastRefreshTime;
    private transient long tempSize;

    public interface Action {
        void call(Progress progress);
    }

    /** Adds writeSize bytes; reports to action at most every 300 ms and when the download is complete. */
    public static Progress changeProgress(Progress progress, long writeSize, Action action) {
        progress.currentSize += writeSize;
        progress.tempSize += writeSize;
        if (progress.totalSize > 0) progress.fraction = progress.currentSize * 1.0f / progress.totalSize;
        long now = SystemClock.elapsedRealtime();
        boolean done = progress.totalSize > 0 && progress.currentSize >= progress.totalSize;
        if (now - progress.lastRefreshTime >= 300 || done) {
            long diff = now - progress.lastRefreshTime;
            if (diff > 0) progress.speed = progress.tempSize * 1000 / diff;
            progress.lastRefreshTime = now;
            progress.tempSize = 0;
            if (action != null) action.call(progress);
        }
        return progress;
    }

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", status=" + status + ", fraction=" + fraction + ", currentSize=" + currentSize
                + ", totalSize=" + totalSize + ", filePath=" + filePath + '}';
    }
}
