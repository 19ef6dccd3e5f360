/*
 * Runs, as a singleton, the download and installation of a list of software packages for one
 * device serial number. startDownload or startOnce stores the list. startDownloads then queues
 * each package not yet done on a DownloadDispatcher limited to one transfer at a time, and the
 * dispatcher's callbacks update each package's state and progress. Each downloaded file goes to a
 * single-thread executor running SoftFileProcessor, which unpacks, flashes or records it.
 * finishedCount and errorCount are summed into totalProgress; when that reaches the list size an
 * all-done event is posted, and every notification leaves through postEvent on the EventBus.
 */
package app.diagnose.software;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.framework.network.http.RequestParams;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.utils.MLog;

import app.config2.TaskCallback;
import app.config2.FileUtils2;
import app.config2.PathUtils;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.util.BytesUtil;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.download.callback.DownloadDispatcher;
import app.download.callback.DownloadHandler;
import app.download.callback.DownloadRequest;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import org.simple.eventbus.EventBus;

public class SoftDownloadController {
    /**
     * Cleared by reset, so the next getInstance call builds a new controller with fresh
     * collaborators.
     */
    private static SoftDownloadController instance;
    private String tag = SoftDownloadController.class.getSimpleName();
    private DownloadDispatcher downloadManager;
    private String serialNo = "";
    private List<X431PadDtoSoft> softList;
    private ThreadPoolExecutor executor;
    /**
     * Gives the post-download executor one thread and the dispatcher one concurrent transfer, so
     * files are downloaded one at a time and processed one at a time.
     */
    private static final int MAX_THREADS = 1;
    /**
     * Equals finishedCount plus errorCount after updateProgress runs, and is the only data that
     * posted events carry.
     */
    private volatile Integer totalProgress = 0;
    private volatile Integer finishedCount = 0;
    private volatile Integer errorCount = 0;
    /**
     * Set by startOnce and never cleared in this class, so startOnce starts downloads at most once
     * per controller instance.
     */
    public boolean isRunning = false;
    private CarIconManager settings;
    private PathUtils pathHelper;
    private SoftwareVersionHelper softVersionChecker;
    private Context context;

    private SoftDownloadController(Context context) {
        this.context = context;
        settings = CarIconManager.getInstance(context);
        pathHelper = new PathUtils(context);
        softVersionChecker = new SoftwareVersionHelper(context);
        totalProgress = 0;
        finishedCount = 0;
        errorCount = 0;
    }

    /**
     * Requires softList to be non-null because it reads its size. Example: with 5 packages, 3
     * finished and 2 errors give totalProgress 5, which posts EVENT_ALL_DONE. Nothing records that
     * the event was sent, so later counts can post it again.
     */
    private void updateProgress() {
        totalProgress = finishedCount + errorCount;
        if (totalProgress >= softList.size()) {
            postCompleted();
        }
    }

    /**
     * The progress event is posted before updateProgress recomputes totalProgress, so its data is
     * the total as it stood before this error.
     */
    private synchronized void incrementErrorCount() {
        errorCount++;
        postEvent(DownloadEvent.EVENT_PROGRESS_UPDATE, null);
        updateProgress();
    }

    /**
     * Recounts from the list each time instead of incrementing, so repeated calls never
     * double-count. A package counts as finished in state 4 or 9, or in state 2 when its type is
     * 1. For example, states 4, 2 (type 1) and 3 give finishedCount 2.
     */
    private synchronized void recountFinished() {
        finishedCount = 0;
        if (softList != null) {
            for (X431PadDtoSoft soft : softList) {
                if ((soft.getState() == 4) || (soft.getState() == 9) || (soft.getType() == 1 && soft.getState() == 2)) {
                    finishedCount++;
                }
            }
        }
        postEvent(DownloadEvent.EVENT_PROGRESS_UPDATE, null);
        updateProgress();
    }

    /**
     * State 4 is also what startDownloads skips, so a package marked here is not downloaded again
     * on a restart.
     */
    private synchronized void markSoftCancelled(X431PadDtoSoft bean) {
        bean.setState(4);
        recountFinished();
    }

    /**
     * stop download tasks
     */
    private void stopDownloads() {
        // shutdownNow interrupts a running SoftFileProcessor and drops any queued ones; the
        // handler is detached before the dispatcher is stopped.
        if (executor != null) {
            executor.shutdownNow();
        }
        if (downloadManager != null) {
            downloadManager.setCallback(null);
            downloadManager.stopRunning();
        }
    }

    private void postCompleted() {
        postEvent(DownloadEvent.EVENT_ALL_DONE, null);
    }

    /**
     * Both null checks sit inside the outer synchronized block, so every call is serialized. Only
     * the context from the first call is kept; later contexts are ignored.
     */
    public static SoftDownloadController getInstance(Context context) {
        synchronized (SoftDownloadController.class) {
            if (instance == null) {
                synchronized (SoftDownloadController.class) {
                    if (instance == null) {
                        instance = new SoftDownloadController(context);
                    }
                }
            }
            return instance;
        }
    }

    private void initDownloadListener() {
        // A new executor and dispatcher handle are taken on each start, because stopDownloads
        // shuts the previous executor down and a shut-down executor cannot be reused.
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(MAX_THREADS);
        downloadManager = DownloadDispatcher.getInstanceWithLimit(MAX_THREADS);
        downloadManager.setCallback(new DownloadHandler() {
            // Matches the reporting file to the first package with the same file name and marks
            // that package as downloading (state 1).
            @Override
            public void onProgress(String fileName, int readByte, int totalByte) {
                super.onProgress(fileName, readByte, totalByte);
                for (X431PadDtoSoft soft : softList) {
                    if (fileName.equals(soft.getFileName())) {
                        // 软件下载进度
                        int progress = (int) Math.round(Math.ceil((float) readByte / (float) totalByte * 100));
                        soft.setProgress(progress);
                        soft.setState(1);
                        postEvent(DownloadEvent.EVENT_PROGRESS_UPDATE, soft);
                        break;
                    }
                }
            }

            @Override
            public void onSpeed(int bytePerSecond, int bytePerCycle, String downloadId, String serialNo) {
                super.onSpeed(bytePerSecond, bytePerCycle, downloadId, serialNo);
            }

            // Marks the package as downloaded (state 2) and queues its file for SoftFileProcessor.
            // The package is not counted as finished until that processing marks it.
            @Override
            public void onSuccess(String fileName, String path) {
                super.onSuccess(fileName, path);
                Log.e("ralf", "onSuccess fileName=" + fileName + " ,filePath=" + path);
                for (X431PadDtoSoft soft : softList) {
                    if (fileName.equals(soft.getFileName())) {
                        // 软件下载完成（该软件下载状态更新为操作中）
                        soft.setState(2);
                        postEvent(DownloadEvent.EVENT_PROGRESS_UPDATE, soft);
                        // 下载完成后启动线程进行解压缩操作
                        try {
                            // submit throws RejectedExecutionException once the executor has been
                            // shut down, as after stopDownloads. The exception is only printed,
                            // and the package stays in state 2.
                            executor.submit(new SoftFileProcessor(fileName, path, soft.getSoftPackageID()));
                        } catch (RejectedExecutionException r) {
                            r.printStackTrace();
                        }
                        break;
                    }
                }
            }

            // Classifies the failure by its message. ENOSPC sets the package to state 7, stops
            // everything and posts EVENT_DOWNLOAD_ERROR. A timeout or unknown host while the
            // dispatcher is running stops all transfers and posts only EVENT_DOWNLOAD_RETRY,
            // leaving the package untouched. The exact message "Token is invalid!" stops
            // everything and posts EVENT_DOWNLOAD_FINISH. Any other failure sets state 3 and adds
            // one error while the rest keep downloading; only this last case changes errorCount.
            @Override
            public void onFailure(String fileName, String strMsg) {
                super.onFailure(fileName, strMsg);
                MLog.e(tag, "onFailure: " + fileName + ", strMsg: " + strMsg);
                //ENOSPC：No space left on device （你的磁盘不够导致无法写了 ）
                boolean isEnoSpace = false;
                if (strMsg != null && strMsg.contains("ENOSPC")) {
                    isEnoSpace = true;
                } else if (strMsg != null && (strMsg.contains("ETIMEDOUT") || strMsg.contains("UnknownHostException"))) {
                    // The handler is detached even when the dispatcher has already stopped; in
                    // that case control falls through and the package is marked failed with state
                    // 3.
                    downloadManager.setCallback(null);
                    if (context != null) {
                        if (downloadManager.isRunning()) {
                            downloadManager.stopRunning();
                            postEvent(DownloadEvent.EVENT_DOWNLOAD_RETRY, null);
                            return;
                        }
                    }
                }

                // Stays null when no package has the failing file name, and the events below are
                // then posted without a matched package.
                X431PadDtoSoft bean = null;
                for (X431PadDtoSoft soft : softList) {
                    if (fileName.equals(soft.getFileName())) {//找到当前组件下载错误的组件
                        if (isEnoSpace) { // 硬盘空间不足
                            soft.setState(7);
                        } else {            //下载失败
                            soft.setState(3);
                        }
                        bean = soft;
                        break;
                    }
                }
                //Token 失效
                if (strMsg != null && strMsg.equals("Token is invalid!") && downloadManager.isRunning()) {
                    stopDownloads();
                    postEvent(DownloadEvent.EVENT_DOWNLOAD_FINISH, bean);
                } else if (isEnoSpace) {
                    stopDownloads();  // 停止全部下载
                    postEvent(DownloadEvent.EVENT_DOWNLOAD_ERROR, bean);
                } else {
                    incrementErrorCount();  // 仅更新当前错误数量，其余继续下载
                }
                // Posted after each of the three branches above, so a token stop or a disk-full
                // stop sends two events.
                postEvent(DownloadEvent.EVENT_DOWNLOAD_FAILED, bean);
            }
        });
    }

    /**
     * Every message is marked successful and carries the running totalProgress as its data,
     * whatever the event type; subscribers receive no package object.
     */
    private void postEvent(int eventType, X431PadDtoSoft bean) {
        CommonEvent<Object> msg = new CommonEvent<>();
        msg.setEventType(eventType);
        msg.setSuccessful(true);
        msg.setData(totalProgress);
        EventBus.getDefault().post(msg);
    }

    /**
     * Shuts the executor down only inside the dispatcher check, which relies on
     * initDownloadListener having created both together.
     */
    public void stopAll() {
        if (downloadManager != null) {
            downloadManager.setCallback(null);
            downloadManager.stopRunning();
            executor.shutdownNow();
        }
    }

    /**
     * Stops any earlier run, builds a fresh listener and queues every package not yet done,
     * resetting each queued one to state 0 and progress 0. recountFinished runs before
     * startRunning, so a list whose packages are all finished posts EVENT_ALL_DONE at once.
     * Example: packages in states 4, 2 (type 1) and 3 queue only the third, and finishedCount
     * starts at 2.
     */
    public void startDownloads() {
        stopDownloads();
        if (softList == null) {
            return;
        }
        initDownloadListener();
        if (softList != null) {
            for (X431PadDtoSoft soft : softList) {
                if (4 == soft.getState()) {//已完成的诊断软件不再下载
                    continue;
                }
                if (2 == soft.getState() && 1 == soft.getType()) {//已完成的类型1组件不再下载
                    continue;
                }
                DownloadRequest task = new DownloadRequest();
                RequestParams params = new RequestParams();
                params.put("serialNo", serialNo);
                params.put("versionDetailId", soft.getVersionDetailId());
                // The file name is fixed here because the dispatcher callbacks find packages by
                // comparing it with the name they report.
                soft.setFileName(SoftwareVersionHelper.getSoftFileName(soft));
                soft.setState(0);
                soft.setProgress(0);
                task.setContext(context);
                task.setParams(params);
                task.setFileSize(soft.getFileSize());
                task.setUrl(soft.getUrl());
                task.setFileName(soft.getFileName());
                task.setVersion(soft.getVersionNo());
                task.setFolder(PathUtils.getDownloadDir());
                // The check is case-insensitive: a name such as ble_ota_x.bin contains BLE_OTA
                // after upper-casing and always downloads from the start. Other files resume only
                // when the enable_breakpointresume preference is true.
                if (soft.getFileName().toUpperCase().contains("DOWNLOAD") || soft.getFileName().toUpperCase().contains("BLE_OTA")) {
                    task.setBreakpointResume(false);
                } else {
                    boolean isBreakResume = PreferenceHelper.getInstance(context).getBoolean("enable_breakpointresume", false);
                    task.setBreakpointResume(isBreakResume);
                }
                downloadManager.enqueue(task);
            }
            recountFinished();
            downloadManager.startRunning();
        } else {
            postEvent(DownloadEvent.EVENT_DOWNLOAD_FAILED, null);
        }
    }


    /**
     * 开始下载
     *
     * @param data, 待下载的软件列表
     */
    public void startDownload(String serialno, List<X431PadDtoSoft> data) {
        // Unlike startOnce, this resets all three counters before starting, so a new list is
        // counted from zero.
        serialNo = serialno;
        softList = data;
        totalProgress = 0;
        finishedCount = 0;
        errorCount = 0;
        startDownloads();
    }

    /**
     * Only errorCount is checked. The token, disk-full and unpack-error paths do not increase it,
     * so this can return true after those stops.
     */
    public boolean hasNoErrors() {
        return errorCount == 0;
    }

    /**
     * Clearing softList empties the very list the caller passed in. Setting instance to null makes
     * the next getInstance create a new controller, while any existing reference to this one stays
     * usable.
     */
    public void reset() {
        stopDownloads();
        instance = null;
        if (softList != null) {
            softList.clear();
        }
        softList = null;
        totalProgress = 0;
        finishedCount = 0;
        errorCount = 0;
    }

    /**
     * 仅在首次调用时开始下载
     */
    public void startOnce(String serialno, List<X431PadDtoSoft> data) {
        // Counters are not reset here, so counts left from an earlier list still add toward the
        // completion check.
        if (isRunning)
            return;
        if (!isRunning)
            isRunning = true;
        serialNo = serialno;
        softList = data;
        startDownloads();
    }

    /**
     * Runs on the executor after a download succeeds and finishes the package according to its
     * type.
     */
    public class SoftFileProcessor implements Runnable {// 下载完成后的解压处理
        private String fileName;
        private String filePath;
        private String softPackageId;

        public SoftFileProcessor(String fileName, String filePath, String softPackageID) {
            this.fileName = fileName;
            this.filePath = filePath;
            softPackageId = softPackageID;
        }

        /**
         * Finds the package by file name and acts on its type. Type 3 refreshes icons when an
         * ICON.INI exists in the package folder, clears that folder, then unzips the file with
         * SoftProgressListener reporting. Type 2 passes the file to BytesUtil.upgradeFirmware and
         * deletes it on success. Type 4 stores the file path in preferences. Success for types 2
         * and 4 marks the package finished through markSoftCancelled, and a type 2 failure adds an
         * error; other types change no counter.
         */
        @Override
        public void run() {
            Log.e("ralf", "run fileName=" + fileName + " ,filePath=" + filePath);
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
            for (X431PadDtoSoft soft : softList) {//从下载队列中找到本次组件
                if (!TextUtils.isEmpty(fileName) && fileName.equals(soft.getFileName())) {
                    if (3 == soft.getType()) {//诊断软件
                        boolean isNewPath = soft.getIsNewPath();
                        String serialNoPath = PathUtils.getSoftPath(serialNo, isNewPath) + File.separator + softPackageId;
                        String iconPath = serialNoPath + File.separator + "ICON.INI";
                        MLog.d("qzm", "softPath=" + serialNoPath);
                        File f = new File(serialNoPath);
                        File iconFile = new File(iconPath);
                        // Both the folder and its ICON.INI must exist before icons are installed
                        // and the folder is deleted and recreated empty.
                        if (f.exists() && iconFile.exists()) {
                            settings.installIcons(serialNoPath, serialNo);
                            FileUtils2.deleteDirectory(serialNoPath);
                            FileUtils2.resetFolder(serialNoPath);
                        }

                        // 先执行解压缩和读取授权文件路径操作
                        String licensePath = PathUtils.getLicensePath(serialNo);
                        MLog.d(tag, "filePath: " + filePath);
                        // One-element array, so unzipWithVersions can hand back a second result
                        // alongside its returned status string.
                        String[] versionsPath = new String[]{""};

                        String rePath = FileUtils2.unzipWithVersions(filePath, licensePath, false, new SoftProgressListener(soft), versionsPath);
                        MLog.d(tag, "filePath: " + filePath + " message: " + rePath + " versionsPath: " + versionsPath[0]);
                        if ("success".equals(rePath)) {
                            if (!versionsPath[0].isEmpty()) {
                                MLog.d(tag, "filePath: " + filePath + " versionsPath: " + versionsPath[0]);
                                MLog.d(tag, "filePath: " + filePath + " versionsPath: " + versionsPath + " succeedMakeLicense: false");
                                soft.setState(5);
                                incrementErrorCount();
                            } else {
                                MLog.e(tag, "getLicensePath: isEmpty!");
                                soft.setState(5);
                                incrementErrorCount();
                            }
                        } else {
                            incrementErrorCount();
                        }
                    } else if (2 == soft.getType()) {//诊断固件
                        String firmwarePath = PathUtils.getFirmwarePath(serialNo, true);
                        if (BytesUtil.upgradeFirmware(soft.getVersionNo(), filePath, firmwarePath)) {
                            // 删除固件文件
                            markSoftCancelled(soft);
                            FileUtils2.deleteFile(filePath);
                        } else {
                            incrementErrorCount();
                        }
                    } else if (4 == soft.getType()) {
                        // 保存固件文件路径
                        PreferenceHelper.getInstance(context).putString(serialNo + "tcar_firware_file", filePath);
                        markSoftCancelled(soft);
                    }
                    // Set for every matched package, whatever the outcome above.
                    soft.setProgress(100);
                    postEvent(DownloadEvent.EVENT_PROGRESS_UPDATE, soft);
                    break;
                }
            }

        }
    }

    /**
     * Relays unzip callbacks for one package into its state, progress and EventBus events. With a
     * null package, every callback does nothing except the logging in error.
     */
    public class SoftProgressListener implements TaskCallback {
        private X431PadDtoSoft soft = null;

        public SoftProgressListener(X431PadDtoSoft bean) {
            soft = bean;
        }

        @Override
        public void start() {
            if (soft != null) {
                soft.setProgress(0);
                // State 6 marks the package as being unpacked.
                soft.setState(6);
                postEvent(DownloadEvent.EVENT_PROGRESS_UPDATE, soft);
            }
        }

        @Override
        public void progress(int block, int length) {
            if (soft != null) {
                // Integer percent, rounded down: block 3 of length 4 gives 75. A length of 0
                // throws ArithmeticException.
                int percent = (block * 100 / length);
                soft.setProgress(percent);
                postEvent(DownloadEvent.EVENT_PROGRESS_UPDATE, soft);
            }
        }

        /**
         * Neither branch changes errorCount. A message containing ENOSPC sets state 7 and stops
         * all downloads; any other error, including a null exception, sets state 5.
         */
        @Override
        public void error(int errorCode, Throwable e) {
            MLog.e(tag, "Error code: " + errorCode);
            String strMsg;
            boolean isEnoSpace = false;
            if (e != null) {
                strMsg = e.getMessage();
                MLog.e(tag, "Error code: " + errorCode + " strMsg: " + strMsg);
                // 硬盘空间不足
                if (strMsg != null && strMsg.contains("ENOSPC")) {
                    isEnoSpace = true;
                }
            }
            if (soft != null) {
                if (isEnoSpace) {   // 硬盘空间不足而写入失败
                    soft.setState(7);
                    stopDownloads();  // 停止全部下载
                    postEvent(DownloadEvent.EVENT_DOWNLOAD_ERROR, soft);
                } else {    //其余写入失败
                    soft.setState(5);
                    postEvent(DownloadEvent.EVENT_DOWNLOAD_FAILED, soft);
                }

            }
        }

        @Override
        public void finished() {
            if (soft != null) {
                soft.setProgress(100);
                postEvent(DownloadEvent.EVENT_PROGRESS_UPDATE, soft);
            }
        }
    }
}
