/*
 * Writes text log files for each owner. init checks free space, then on a worker thread creates a
 * dated file in the owner's folder and prunes older files. write appends timestamped lines to that
 * file, also on a worker thread. A LogOwner carries the folder, tag, file limit and suffix, and
 * gets its File once setup succeeds; the shared initializedOwners set records which owners are
 * ready. Calling write on an owner that isn't ready starts init instead and drops that line, so
 * lines logged before setup finishes are lost.
 */
package com.evtavo.baselib.common;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.Common.ThreadPoolManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

/**
 * 本类用于写日志文件
 */
public class LogManager {
    private static final String TAG = "JXLogManager";
    private static final String FILE_PREFIX = "jxlog";
    public static final String LOG_SUFFIX = ".log";
    public static final String TXT_SUFFIX = ".txt";

    private static final long MAX_FILE_SIZE = 1 * 1024 * 1024;
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes, checked against whichever storage init chooses.
     */
    private static final long MIN_FREE_SPACE = 20 * 1024 * 1024;// 剩余空间低于该值时停止写日志

    /**
     * Saved by init. write passes it back to init for owners that aren't ready; if init has never
     * run it is null, and init then rejects the call with an error log.
     */
    private static Context appContext;

    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:SS");

    /**
     * An owner is added only after initLogFile succeeds; LogOwner doesn't override equals, so
     * membership is by object identity.
     */
    private static final HashSet<LogOwner> initializedOwners = new HashSet<>();// 已经初始化过的owner


    private LogManager() {

    }

    /**
     * 获取手机内存剩余空间
     *
     * @return 剩余空间
     */
    static long getFreeInternalBytes() {
        // Free space of the data partition, used when external storage isn't mounted.
        File path = Environment.getDataDirectory();// 手机数据目录
        Log.d(TAG, "path = " + path.getPath());

        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();// 每block 包含的bytes
        long availableBlocks = stat.getAvailableBlocks();
        // Assigning to long before multiplying avoids int overflow: 4096-byte blocks × 1,000,000
        // free blocks = 4,096,000,000 bytes.
        long available = availableBlocks * blockSize;

        return available;
    }

    static boolean isInitialized(LogOwner owner) {
        // An owner is ready only if its file is set and it is in the set; a file set without a set
        // entry still counts as not ready.
        return owner != null && owner.file != null && initializedOwners.contains(owner);
    }

    public static void init(Context context, LogOwner owner) {
        // Nothing is scheduled for bad input; isValid logs its own error as well.
        if (context == null || owner == null || !owner.isValid()) {
            Log.e(TAG, "LogOwner参数错误");
            return;
        }
        appContext = context.getApplicationContext();
        // Setup runs off the calling thread. The readiness check is repeated inside the task
        // because several inits for one owner can be queued before any of them finishes.
        ThreadPoolManager.getInstance().execute(() -> {
            if (isInitialized(owner)) {
                Log.d(TAG, "owner已经初始化，取消register owner task");
                return;
            }
            try {
                String state = Environment.getExternalStorageState();// 判断SD卡是否存在
                boolean sdCardExist = state.equals(Environment.MEDIA_MOUNTED);
                if (sdCardExist) {
                    Log.d(TAG, "SD卡已挂载，并且可以读写");
                } else {
                    Log.e(TAG, "SD卡不存在");
                }
                String targetPath = "";// 目标路径，或SD卡（内置），或手机内存
                long freeBytes;// 可用空间
                if (sdCardExist) {
                    // With external storage mounted, the app's external files directory is used
                    // and its free space is checked.
                    targetPath = appContext.getExternalFilesDir("").getAbsolutePath();
                    Log.d(TAG, "SD卡路径为：" + targetPath);
                    @SuppressWarnings("deprecation")
                    StatFs stat = new StatFs(targetPath);
                    @SuppressWarnings("deprecation")
                    int freeBlocks = stat.getAvailableBlocks();
                    @SuppressWarnings("deprecation")
                    int blockSize = stat.getBlockSize();
                    // Free space is recomputed in long so large volumes don't overflow int; the
                    // int values above are only logged.
                    freeBytes = (long) stat.getAvailableBlocks() * stat.getBlockSize();
                    Log.d(TAG, "SD卡剩余容量（byte）：" + freeBytes + "_blocks = " + freeBlocks + "_size=" + blockSize);

                    // With too little space the owner stays uninitialized, so the next write
                    // schedules init again.
                    if (freeBytes < MIN_FREE_SPACE) {
                        Log.e(TAG, "SD卡剩余容量过小，停止写日志。");
                        return;
                    }

                    // 初始化完成才加入
                    if (initLogFile(targetPath, owner)) {
                        synchronized (initializedOwners) {
                            initializedOwners.add(owner);// 添加到已初始化的集合中
                        }
                    }
                } else {
                    // Without mounted external storage, the internal files directory and the data
                    // partition's free space are used instead.
                    freeBytes = getFreeInternalBytes();
                    Log.d(TAG, "手机内存剩余容量为：" + freeBytes);
                    targetPath = context.getFilesDir().getAbsolutePath();
                    Log.d(TAG, "手机内存日志文件路径：" + targetPath);

                    if (freeBytes < MIN_FREE_SPACE) {
                        Log.e(TAG, "手机内存剩余容量过小，停止写日志。");
                        return;
                    }
                    if (initLogFile(targetPath, owner)) {
                        synchronized (initializedOwners) {
                            initializedOwners.add(owner);// 添加到已初始化的集合中
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure is printed and the owner stays uninitialized.
                e.printStackTrace();
            }
        });
    }

    /**
     * 初始化日志文件
     *
     * @param appPath 根路径，参见{@link Context#getExternalFilesDir(String)},
     *                {@link Context#getFilesDir()}
     * @return 成功或失败
     */
    static boolean initLogFile(String appPath, LogOwner owner) {
        try {
            // The owner's folder sits directly under the chosen root.
            String dirPath = appPath + File.separator + owner.dirName;// 文件夹路径
            File dir = new File(dirPath);

            long currentTime = SystemClock.elapsedRealtime();
            // mkdirs is retried every 20 ms for about 100 ms in total; if the folder is still
            // missing afterwards, initialization fails.
            while (!dir.exists()) {
                dir.mkdirs();
                Thread.sleep(20);

                if (SystemClock.elapsedRealtime() - currentTime > 100) {
                    break;
                }
            }

            if (!dir.exists()) {
                Log.d(TAG, "创建文件夹失败！" + dir.getAbsolutePath());
                return false;
            }

            // The file name is the prefix, a yyMMdd date and the suffix, so each calendar day gets
            // its own file, e.g. "jxlog" followed by six date digits and ".log".
            String date = new SimpleDateFormat("yyMMdd")
                    .format(new Date(System.currentTimeMillis()));
            File logFile = new File(dirPath + File.separator + FILE_PREFIX + date + owner.suffix);

            // An existing file for today is kept and appended to; only a newly created file gets a
            // header line.
            if (!logFile.exists()) {
                // 防止文件存在的情况下又被覆盖
                FileWriter writer = new FileWriter(logFile);
                writer.write("========= " + logFile.getName() + " start ========@@\n");
                writer.close();
                Thread.sleep(10);
            }
            // Pruning counts every file in the folder whose name starts with the prefix, whatever
            // its suffix; if there are more than maxFileCount, the oldest by modification time are
            // deleted.
            if (logFile.exists()) {
                // 清理过期的日志
                File[] files = dir.listFiles((dir1, filename) -> !(filename == null || !filename.startsWith(FILE_PREFIX)));

                //超过最大日志条数
                if (files != null && files.length > owner.maxFileCount) {
                    //根据日志时间降序排列
                    Arrays.sort(files, (file1, file2) -> {
                        long file1Time = file1.lastModified();
                        long file2Time = file2.lastModified();
                        // Orders the files newest first by modification time.
                        return file1Time > file2Time ? -1 : 1;

                    });

                    //若文件数量超过最大日志条数
                    for (int i = files.length; i > owner.maxFileCount; i--) {
                        //保留最近的日志，删除更早的日志
                        File oldFile = files[i - 1];
                        // Deletes from the end of the newest-first array, which holds the oldest
                        // files; e.g. with maxFileCount 3 and 5 files, indexes 4 and 3 are
                        // removed.
                        oldFile.delete();
                        Log.e(TAG, "delete file " + oldFile.getName());
                    }
                }
                // Setting file makes the owner usable; init then adds it to initializedOwners.
                owner.file = logFile;// 日志初始化完成
                Log.d(TAG, owner.tag + "日志初始化完成");
                return true;
            } else {
                Log.d(TAG, "创建日志文件失败！" + logFile.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 写到日志文件
     *
     * @param owner   拥有者
     * @param logTime 时间
     * @param log     文本
     */
    public static void write(LogOwner owner, String logTime, String log) {
        // A null owner or empty text is rejected.
        if (owner == null || TextUtils.isEmpty(log)) {
            Log.w(TAG, "write log failed for bad params");
            return;
        }
        if (!isInitialized(owner)) {
            Log.w(TAG, "write log failed for not init ,try to init it");
            // The line passed in is not queued; only initialization is started.
            init(appContext, owner);
            return;
        }
        ThreadPoolManager.getInstance().execute(() -> {
            // The file may have been deleted since init, e.g. by pruning; the line is then
            // dropped.
            if (owner.file == null || !owner.file.exists()) {
                return;
            }
            try {
                // The file is opened in append mode with UTF-8 and closed after one line. Each
                // line is the caller's time, "--", the local time from TIME_FORMAT, "--", the text
                // and a newline.
                Writer writer = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(owner.file, true), "UTF-8"));
                writer.write(logTime + "--" + TIME_FORMAT.format(new Date(System.currentTimeMillis())) + "--" + log + '\n');
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Settings for one log destination. isValid requires a tag, a folder name and a positive file
     * count; initLogFile fills in file.
     */
    public static class LogOwner {
        public String dirName;// 文件夹名称
        public String tag;
        public int maxFileCount = 3;// 出现新文件时，保留的最多日志数
        /**
         * Must be set with setSuffix before init, because it becomes part of the file name.
         */
        public String suffix = LOG_SUFFIX;
        public File file;// 文件对象

        public LogOwner(String tag, String dirName, int maxFileCount) {
            this.tag = tag;
            this.maxFileCount = maxFileCount;
            this.dirName = dirName;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        public boolean isValid() {
            if (TextUtils.isEmpty(tag)
                    || TextUtils.isEmpty(dirName)
                    || maxFileCount <= 0) {
                Log.e(TAG, "bad params for LogOwner");
                return false;
            }
            return true;
        }
    }
}
