/*
 * Integer event-type codes that SoftDownloadController sets on CommonEvent messages posted to the
 * EventBus, letting subscribers tell progress, retry, stop, disk-full, failure and all-done
 * notifications apart.
 */
package app.diagnose.software;

public class DownloadEvent {
    public static final int EVENT_DOWNLOAD_START = 17;
    public static final int EVENT_DOWNLOAD_RESUME = 18;
    public static final int EVENT_DOWNLOAD_RETRY = 19;      // 网络超时或无法解析主机，已停止下载
    public static final int EVENT_DOWNLOAD_PAUSE = 20;
    public static final int EVENT_DOWNLOAD_CANCEL = 21;
    public static final int EVENT_DOWNLOAD_FINISH = 22;     // Token 失效，已停止下载
    public static final int EVENT_DOWNLOAD_ERROR = 23;      // 下载失败 - 磁盘空间不足
    public static final int EVENT_DOWNLOAD_FAILED = 24;     // 下载失败
    public static final int EVENT_PROGRESS_UPDATE = 25;     // 下载进度更新
    /**
     * Shares the value 25 with EVENT_PROGRESS_UPDATE, so subscribers cannot tell the two apart.
     */
    public static final int EVENT_PROGRESS = 25;     // 下载进度更新
    public static final int EVENT_ALL_DONE = 32;            // 所有操作处理完成
}
