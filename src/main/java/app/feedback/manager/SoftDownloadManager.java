/*
 * Runs software package downloads for one serial number at a time and reports them to a listener.
 * startDownload refuses a different serial number while one is held, reads the download address
 * from ConfigStore, and marks the serial number and package key as busy. It then starts an
 * OkDownload task that saves the package as a zip in that serial number's software folder and
 * unpacks it. The task's callbacks forward progress to whichever listener was set last. Error,
 * removal, unzip success and unzip failure clear the busy state through done.
 */
package app.feedback.manager;

import android.content.Context;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.renvenix.framework.network.http.HttpException;

import java.io.File;

import app.config2.PathUtils;
import app.core.common.settings.UrlConstants;
import app.dao.ConfigStore;
import app.feedback.listener.SoftDownloadListener;

/**
 * The one software download the feedback screen may start before a log is sent (one serial number
 * at a time): an OkDownload task for the software's package from the diagnosis cloud's download
 * address (setting UrlConstants.DOWNLOAD_URL), unpacked into the serial number's software folder;
 * its progress is told to the screen's listener.
 */
public class SoftDownloadManager {
    /**
     * Created by the first getInstance call and kept after that; later calls ignore the context
     * they pass.
     */
    private static SoftDownloadManager instance;
    private final Context context;
    /**
     * Set when a download starts and cleared by done. Both busy fields are read and written
     * without locking.
     */
    private String downloadingSerialNo;
    private String downloadingKey;
    private SoftDownloadListener listener;

    private SoftDownloadManager(Context context) {
        // Only the application context is kept, so the singleton holds no reference to a screen.
        this.context = context.getApplicationContext();
    }

    public static synchronized SoftDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoftDownloadManager(context);
        }
        return instance;
    }

    public boolean isDownloading(String softPackageKey) {
        return softPackageKey != null && softPackageKey.equals(downloadingKey);
    }

    public String getDownloadingSerialNo() {
        return downloadingSerialNo;
    }

    public void setListener(SoftDownloadListener listener) {
        this.listener = listener;
    }

    public void startDownload(String serialNo, String softPackageKey, SoftDownloadListener listener) {
        this.listener = listener;
        // Only a different serial number is refused with -10. While "A1" is held, a request for
        // "B2" gets -10, but a new request for "A1" passes and replaces downloadingKey.
        if (downloadingSerialNo != null && !downloadingSerialNo.equals(serialNo)) {
            listener.onDownloadError(softPackageKey, -10);
            return;
        }
        String url;
        try {
            url = ConfigStore.getInstance(context).getUrl(UrlConstants.DOWNLOAD_URL);
        } catch (HttpException e) {
            // A failure to read the address is handled like an empty address and is reported as -1
            // below.
            url = "";
        }
        if (url.isEmpty()) {
            listener.onDownloadError(softPackageKey, -1);
            return;
        }
        downloadingSerialNo = serialNo;
        downloadingKey = softPackageKey;
        // The task tag is the serial number followed by the package key, so "SN1" and "P9" give
        // "SN1P9". The query parameters are appended straight to the stored address, so that
        // address must end where a parameter can follow.
        DownloadTask task = OkDownload.request(serialNo + softPackageKey,
                        OkDownload.getRequest(url + "serialNo=" + serialNo + "&softPackageId=" + softPackageKey))
                .folder(PathUtils.getSoftPath(serialNo, true)).fileName(softPackageKey + ".zip")
                .sn(serialNo).softPackId(softPackageKey).needUnzip(true);
        // Each callback reads the listener field at call time, so setListener can move reports to
        // another screen, or silence them by passing null.
        task.register(new DownloadListener(this) {
            @Override
            public void onStart(Progress progress) {
                if (SoftDownloadManager.this.listener != null) SoftDownloadManager.this.listener.onDownloadStart(softPackageKey);
            }

            @Override
            public void onProgress(Progress progress) {
                // The fraction is scaled to a percent and truncated, so 0.457 gives 45.
                if (SoftDownloadManager.this.listener != null) SoftDownloadManager.this.listener.onDownloadProgress(softPackageKey, (int) (progress.fraction * 100));
            }

            @Override
            public void onError(Progress progress) {
                done();
                if (SoftDownloadManager.this.listener != null) SoftDownloadManager.this.listener.onDownloadError(softPackageKey, -1);
            }

            // Nothing is reported here; the end of a download is reported after unzipping, through
            // zipFinish or zipFail.
            @Override
            public void onFinish(File file, Progress progress) {
            }

            @Override
            public void onRemove(Progress progress) {
                done();
            }

            @Override
            public void startUnZip(Progress progress) {
                if (SoftDownloadManager.this.listener != null) SoftDownloadManager.this.listener.onInstallStart(softPackageKey);
            }

            @Override
            public void startProgress(Progress progress, int progress1, int total) {
                // A total of zero reports 0 instead of dividing by zero; otherwise 30 of 120 gives
                // 25.
                if (SoftDownloadManager.this.listener != null) SoftDownloadManager.this.listener.onInstallProgress(softPackageKey, total == 0 ? 0 : progress1 * 100 / total);
            }

            @Override
            public void zipFinish(Progress progress) {
                done();
                if (SoftDownloadManager.this.listener != null) SoftDownloadManager.this.listener.onDownloadFinished(softPackageKey, 0);
            }

            @Override
            public void zipFail(Progress progress) {
                done();
                if (SoftDownloadManager.this.listener != null) SoftDownloadManager.this.listener.onDownloadFinished(softPackageKey, -1);
            }
        });
        // The busy fields were set before the task starts, so a second request during this
        // download already sees them.
        task.save().start();
    }

    /**
     * Clears the busy state so a download for any serial number can start again; the listener is
     * kept.
     */
    private void done() {
        downloadingSerialNo = null;
        downloadingKey = null;
    }
}
