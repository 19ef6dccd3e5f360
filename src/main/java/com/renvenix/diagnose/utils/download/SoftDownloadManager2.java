/*
 * Downloads a list of software entries one at a time and installs each finished file, tracking
 * every entry's state, progress and the run's totals. doDownload queues a task for each entry not
 * already done. The downloader's callback finds entries by file name to update their state, and
 * hands each finished download to a one-thread executor that runs SoftInstallTask. Install and
 * failure outcomes update synchronized counters, and once skipped plus failed entries reach the
 * list size, event 32 is posted. Every event goes to the default EventBus through postEvent.
 * stopDownload must tear down the old executor and downloader before initDownloader builds new
 * ones.
 */
package com.renvenix.diagnose.utils.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.ProgressCallback;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.download.DownloadCallback;
import com.renvenix.framework.network.download.DownloadTask;
import com.renvenix.framework.network.download.FileDownloader;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.framework.printing.Logger;
import com.renvenix.physics.utils.ConnectionChecker;
import com.renvenix.physics.utils.LogUtils;
import com.evratix.baseproject.eventbus.CommonEvent;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import org.simple.eventbus.EventBus;

/**
 * Downloads software packages and installs each package after its download
 * completes.
 */
public class SoftDownloadManager2 {
    private FileDownloader downloader;
    /**
     * Created again by each initDownloader call; it has one thread, so installs run one after
     * another in the order downloads finish.
     */
    private ThreadPoolExecutor downloadExecutor;
    private Context context;
    private String tag = SoftDownloadManager2.class.getSimpleName();
    /**
     * Holds the caller's own list, not a copy. Callbacks match entries by getFileName and stop at
     * the first match, so an entry whose file name repeats an earlier one never gets updated.
     */
    private List<X431PadDtoSoft> softList;
    private String serialNo = "";
    private static SoftDownloadManager2 instance;
    private PathUtils pathHelper;
    private SoftFileHelper fileHelper;
    private static final int POOL_SIZE = 1;
    /**
     * The counters are changed only inside synchronized methods of this instance. completedCount
     * is always recomputed as skipped plus failed rather than incremented.
     */
    private volatile Integer completedCount = 0;
    private volatile Integer skippedCount = 0;
    private volatile Integer failureCount = 0;
    /**
     * Checked only by start2 and never reset on this instance. Later runs on the same instance go
     * through restart, and release lets getInstance build a fresh instance where this is false
     * again.
     */
    boolean started = false;

    private CarIconManager iconManager;

    private SoftDownloadManager2(Context ctx) {
        context = ctx;
        iconManager = CarIconManager.getInstance(context);
        pathHelper = new PathUtils(context);
        fileHelper = new SoftFileHelper(context);

        completedCount = 0;
        skippedCount = 0;
        failureCount = 0;

    }

    /**
     * The first caller's Context is kept for the life of the instance, and ctx arguments on later
     * calls are ignored.
     */
    public static synchronized SoftDownloadManager2 getInstance(Context ctx) {
        if (instance == null) {
            synchronized (SoftDownloadManager2.class) {
                if (instance == null) {
                    instance = new SoftDownloadManager2(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Clears the list it was given in place, which also empties it for any other holder of that
     * list. The next getInstance then builds a new manager.
     */
    public void release() {
        stopDownload();
        instance = null;
        if (softList != null)
            softList.clear();
        softList = null;
        completedCount = 0;
        skippedCount = 0;
        failureCount = 0;
    }

    /**
     * Unlike restart, this does not reset the counters, so it relies on the values set by the
     * constructor.
     */
    public void start2(String currentSerialNo, List<X431PadDtoSoft> softList) {
        if (started) {
            return;
        } else {
            started = true;
        }

        serialNo = currentSerialNo;
        this.softList = softList;
        doDownload();

    }

    public void restart(String currentSerialNo, List<X431PadDtoSoft> softList) {
        serialNo = currentSerialNo;
        this.softList = softList;

        completedCount = 0;
        skippedCount = 0;
        failureCount = 0;

        doDownload();
    }

    /**
     * 根据SerialNo和SoftList开始下载所有的软件包
     */
    public void doDownload() {
		// Shuts down the previous executor and detaches the old listener first, so callbacks from
		// an earlier run cannot change this run's entries or counters.
		stopDownload();

		if (null == softList) {
			return;
		}

        // A new executor is needed here because shutdownNow leaves the old one rejecting every
        // submission.
        initDownloader();

        if (softList != null)
        {

            for (X431PadDtoSoft soft : softList)
            {
                // Entries in state 4, which markInstalled sets, and type-1 entries already in
                // state 2 are not queued. recountSkipped counts these same cases, so they still
                // add to the completion total.
                if ((4 == soft.getState())
                        || (2 == soft.getState() && 1 == soft.getType())
				) {
                    continue;
                }
                RequestParams params = new RequestParams();
                params.put("serialNo", serialNo);
                params.put("versionDetailId", soft.getVersionDetailId());
                // The name is rebuilt on each run, and every later callback looks the entry up by
                // exactly this string.
                soft.setFileName(SoftFileHelper.buildFileName(soft));
                soft.setState(0);
                soft.setProgress(0);

                DownloadTask task = new DownloadTask();
                task.setContext(context);
                task.setParams(params);
                task.setFileSize(soft.getFileSize());
                task.setUrl(soft.getUrl());
                task.setFileName(soft.getFileName());
                task.setVersionNo(soft.getVersionNo());
                task.setSavePath(PathUtils.getDownloadDir());
                // File names containing DOWNLOAD or BLE_OTA, compared upper-cased, always download
                // from the start. Other files resume only if the enable_breakpointresume
                // preference is true, and it defaults to false.
                if(soft.getFileName().toUpperCase().contains("DOWNLOAD") || soft.getFileName().toUpperCase().contains("BLE_OTA")){
                    task.setBreakpointResume(false);
                }else{
                    task.setBreakpointResume(PreferenceHelper.getInstance(context).getBoolean("enable_breakpointresume",false));
                }

                downloader.addTask(task);
            }
            downloader.start();
        }
        else
        {
            postEvent(24,null);
        }
    }

    /**
     * Stops the current run without clearing the list, the counters or the singleton. It relies on
     * initDownloader always setting downloadExecutor together with downloader.
     */
    public void cancel(){
        if(downloader != null) {
            downloader.setListener(null);
            downloader.stop();
            downloadExecutor.shutdownNow();
        }
    }

    /**
     * Initialize resources needed for downloads.
     */
    private void initDownloader() {
        downloadExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(POOL_SIZE);
        downloader = FileDownloader.newInstance(1);

        downloader.setListener(new DownloadCallback() {
            @Override
            public void onProgress(String fileName, int downloadedSize, int totalSize) {
                super.onProgress(fileName, downloadedSize, totalSize);
                for (X431PadDtoSoft soft : softList) {
                    if (fileName.equals(soft.getFileName())) {
                        // Rounds up to a whole percent. For example, 1 of 3 bytes gives 33.33, and
                        // ceil turns that into 34. The matched entry is also moved to state 1.
                        int progress = (int) Math.round(Math.ceil(downloadedSize * 1.0f / totalSize * 100));
                        soft.setProgress(progress);
                        soft.setState(1);
                        postEvent(25, soft);
                        break;
                    }
                }
            }

            @Override
            public void onSuccess(String fileName, String savePathFileName) {
                super.onSuccess(fileName, savePathFileName);
                Log.e("jdoe", "onSuccess fileName=" + fileName + " ,filePath=" + savePathFileName);
                for (X431PadDtoSoft soft : softList) {
                    if (fileName.equals(soft.getFileName())) {
                        // The install runs later on the executor thread. If stopDownload has
                        // already shut the executor down, submit throws
                        // RejectedExecutionException, which is only printed, and the entry stays
                        // in state 2.
                        soft.setState(2);
                        postEvent(25, soft);
                        try {
                            downloadExecutor.submit(new SoftInstallTask(fileName, savePathFileName, soft.getSoftPackageID()));
                        } catch (RejectedExecutionException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }

            @Override
            public void onFailure(String fileName, String strMsg) {
                super.onFailure(fileName, strMsg);
                LogUtils.error(tag, "onFailure: " + fileName + ", strMsg: " + strMsg);
                boolean hasNoSpace = false;
                X431PadDtoSoft notifySoft = null;
                // A message containing ENOSPC sets state 7 on the entry and later stops the whole
                // run with event 23, without counting a failure.
                if ((strMsg != null) && (strMsg.contains("ENOSPC"))) {
                    hasNoSpace = true;
                    for (X431PadDtoSoft soft : softList) {
                        if (fileName.equals(soft.getFileName())) {
                            soft.setState(7);
                            notifySoft = soft;
                            break;
                        }
                    }
                } else if ((strMsg != null)
                        && ((strMsg.contains("ETIMEDOUT")) || (strMsg.contains("UnknownHostException")))) {
                    {
                        // 下载途中网络断开了，不回调失败事件
                        downloader.setListener(null);
                        // On a timeout or unknown host, the listener is already detached at this
                        // point. If the downloader was still running, it is stopped and event 19
                        // is posted with notifySoft still null, and nothing is counted. Otherwise
                        // handling falls through to the ordinary failure path below.
                        if ((context != null) && (downloader.isRunning())) {
                            downloader.stop();
                            postEvent(19, notifySoft);
                            return;
                        }
                    }
                }

                // Any other message, including a null one, sets state 3 on the matched entry.
                if (!hasNoSpace) {
                    for (X431PadDtoSoft soft : softList) {
                        if (fileName.equals(soft.getFileName())) {
                            soft.setState(3);
                            notifySoft = soft;
                            break;
                        }
                    }
                }

                // The exact text Token is invalid! stops the run with event 22 instead of counting
                // a failure, but only while the downloader still reports that it is running.
                if ((strMsg != null) && (strMsg.equals("Token is invalid!")) && (downloader.isRunning())) {

                    stopDownload();
                    postEvent(22, notifySoft);

                } else if (!hasNoSpace) {
                    countFailure();
                } else {
                    stopDownload();
                    postEvent(23, notifySoft);
                }

                // Reached after every branch except the early network return, so event 24 follows
                // events 22 and 23 as well.
                postEvent(24, notifySoft);
            }

            @Override
            public void onStart(int id, int totalSize, String fileName, String filePath) {
                super.onStart(id, totalSize, fileName, filePath);
            }
        });

    }

    /**
     * Does nothing for fields not yet created, so it can run before the first download. The
     * listener is detached before stop so that stop-time callbacks do not touch the entries.
     */
    private void stopDownload() {
        if (downloadExecutor != null) {
            downloadExecutor.shutdownNow();
        }
        if (downloader != null) {
            downloader.setListener((DownloadCallback) null);
            downloader.stop();
        }
    }

    /**
     * Recomputes the completed count from the installed and failed packages
     * and notifies once all packages are done.
     */
    private void updateProgress() {
        // For example, 3 entries with 2 in state 4 and 1 failure give 2 + 1 = 3, which reaches
        // softList.size() and posts event 32. Each later call posts it again while the sum stays
        // at or above the size.
        completedCount = skippedCount + failureCount;
        if (completedCount >= softList.size()) {
            notifyAllDone();
        }
    }

    private synchronized void countFailure() {
        failureCount++;
        postEvent(25, null);
        updateProgress();
    }

    /**
     * Recounts the skipped entries instead of incrementing, so an entry marked twice is still
     * counted once.
     */
    private synchronized void markInstalled(X431PadDtoSoft soft) {
        soft.setState(4);
        recountSkipped();
    }

    /**
     * Counts entries in state 4 or 9, plus type-1 entries in state 2. These are the cases
     * doDownload skips, with state 9 added.
     */
    private synchronized void recountSkipped() {
        int count = 0;
        if (softList != null) {
            for (X431PadDtoSoft soft : softList) {
                if (4 == soft.getState()
                        || 9 == soft.getState()
                        || (1 == soft.getType() && 2 == soft.getState())) {
                    count++;
                }
            }
        }
        skippedCount = count;

        postEvent(25, null);
        updateProgress();
    }

    /**
     * Runs on the single executor thread. It finds its entry by file name and installs it
     * according to the entry's type.
     */
    class SoftInstallTask implements Runnable {
        private String fileName;
        /**
         * 本地全路径名
         */
        private String filePath;
        private String softPackageId;

        public SoftInstallTask(String name, String path, String softPackageId) {
            fileName = name;
            filePath = path;
            this.softPackageId = softPackageId;
        }

        @Override
        public void run() {
            Log.e("jdoe", "run fileName=" + fileName + " ,filePath=" + filePath);
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
            X431PadDtoSoft notifySoft = null;
            for (X431PadDtoSoft soft : softList) {
                if (!TextUtils.isEmpty(fileName)) {
                    if (fileName.equals(soft.getFileName())) {
                        notifySoft = soft;
                        // For type 3, if the package directory under the vehicle soft directory
                        // already holds ICON.INI, icons are installed and the directory is
                        // prepared and finished. The downloaded archive is then unzipped into the
                        // unzip directory, with progress reported for this entry.
                        if (3 == soft.getType()) {
                            String softPath = PathUtils.getVehicleSoftDir(context, serialNo) + File.separator + softPackageId;
                            String iniPath = softPath + File.separator + "ICON.INI";
                            com.renvenix.framework.printing.Logger.log("mroe", "softPath=" + softPath);
                            File softDir = new File(softPath);
                            File iniFile = new File(iniPath);
                            if (softDir.exists()) {
                                if (iniFile.exists()) {
                                    iconManager.installIcons(softPath, serialNo);
                                    FileUtils.prepareSoftDir(softPath);
                                    FileUtils.finishSoftDir(softPath);
                                }
                            }
                            String pdfpath = PathUtils.getUnzipDir(context, serialNo);
                            com.renvenix.framework.printing.Logger.log(tag, "filePath: " + filePath);
                            // A one-element array that FileUtils.unzip may fill in, read
                            // afterwards. It starts as an empty string.
                            String[] versionsPath = new String[]{""};
                            String message = FileUtils.unzip(filePath, pdfpath, false,
                                    new SoftTaskProgressListener(soft), versionsPath);
                            Logger.log(tag, "filePath: " + filePath + " message: " + message + " versionsPath: " + versionsPath[0]);
                            if ("success".equals(message)) {
                                if (!versionsPath[0].isEmpty()) {
                                    Logger.log(tag, "filePath: " + filePath + " versionsPath: " + versionsPath[0]);
                                    Logger.log(tag, "filePath: " + filePath + " versionsPath: " + versionsPath + " succeedMakeLicense: " + false);
                                    soft.setState(5);
                                    countFailure();
                                } else {
                                    LogUtils.error(tag, "getLicensePath: isEmpty!");
                                    soft.setState(5);
                                    countFailure();
                                }
                            } else {
                                countFailure();
                            }
                        } else if (2 != soft.getType()) {
                            // Type 4 stores the file path under serialNo followed by
                            // tcar_firware_file and counts as installed, without unpacking. Types
                            // other than 2, 3 and 4 get only the progress update below.
                            if (4 == soft.getType()) {
                                PreferenceHelper.getInstance(context).putString(serialNo + "tcar_firware_file",
                                        filePath);

                                markInstalled(soft);

                            }
                        } else {
                            // For type 2, the entry is marked installed and its downloaded file is
                            // deleted when ConnectionChecker.verifyPackage returns true. Otherwise
                            // the entry is counted as a failure.
                            String pathOfUnzip = PathUtils.getUnzipDir(context, serialNo);
                            boolean correctHash = ConnectionChecker.verifyPackage(soft.getVersionNo(), filePath,
                                    pathOfUnzip);
                            if (correctHash) {
                                markInstalled(soft);

                                FileUtils.deleteFile(filePath);
                            } else {
                                countFailure();
                            }
                        }
                        // Runs after every type branch for the matched entry, then the loop ends.
                        soft.setProgress(100);
                        postEvent(25, notifySoft);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Turns unzip callbacks for one entry into progress events, with the entry kept in state 6
     * while unzipping.
     */
    class SoftTaskProgressListener implements ProgressCallback {
        private X431PadDtoSoft soft = null;

        SoftTaskProgressListener(X431PadDtoSoft _soft) {
            soft = _soft;
        }

        @Override
        public void start() {
            if (null != soft) {
                soft.setProgress(0);
                soft.setState(6);
                postEvent(25, soft);
            }
        }

        @Override
        public void progress(int size, int totalSize) {
            if (null != soft) {
                // Integer percent rounded down. For example, 150 of 400 gives 15000 / 400 = 37.
                // The int division needs a non-zero totalSize.
                int progress = (size * 100) / totalSize;
                soft.setProgress(progress);
                postEvent(25, soft);
            }
        }

        @Override
        public void finished() {
            if (null != soft) {
                soft.setProgress(100);
                postEvent(25, soft);
            }
        }

        @Override
        public void error(int code, Throwable throwable) {
            LogUtils.error(tag, "Error code: " + code);
            boolean hasNoSpace = false;
            if (throwable != null) {
                String strMsg = throwable.getMessage();
                LogUtils.error(tag, "Error code: " + code + " strMsg: " + strMsg);
                if ((strMsg != null) && (strMsg.contains("ENOSPC"))) {
                    hasNoSpace = true;
                }
            }
            if (null != soft) {
                if (hasNoSpace) {
                    soft.setState(7);
                    stopDownload();
                    postEvent(23, soft);
                } else {
                    soft.setState(5);
                    postEvent(24, soft);
                }
            }
        }
    }

    /**
     * Indicates if we've successfully downloaded and installed all packages.
     */
    public boolean hasNoFailures() {
        // Counts only failures passed through countFailure. The no-space, invalid-token and
        // network-stop paths, and unzip errors, do not raise failureCount.
        return failureCount == 0;
    }

    private void notifyAllDone() {
        postEvent(32, null);
    }

    /**
     * 发送事件
     *
     * @param eventType
     * @param soft
     */
    private void postEvent(int eventType, X431PadDtoSoft soft) {
        // Every event carries the current completedCount as its data and is flagged successful,
        // whatever its type.
        CommonEvent event = new CommonEvent();
        event.setEventType(eventType);
        event.setSuccessful(true);
        event.setData(completedCount);
        EventBus.getDefault().post(event);
    }
}
