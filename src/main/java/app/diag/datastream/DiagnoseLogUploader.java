/*
 * Uploads diagnosis logs in one RxJava chain on the io scheduler: it empties the LogZip folder,
 * stops when there is no network, groups the log files under the diagnosis log path by serial and
 * vehicle software name, zips each group into LogZip and posts it as a multipart form. Requests go
 * out asynchronously through OkHttp, and only a successful HTTP response deletes the zip and
 * renames the group's .dat files with an _upload suffix, which zipLogFiles skips on later runs. A
 * failed upload leaves the logs unmarked, so they are sent again, and the next run's cleanup
 * removes the leftover zip. One shared instance holds the current subscription, so calls made
 * while a run is active are ignored.
 */
package app.diag.datastream;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.evratix.baseproject.config.ApiConfig;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.MLog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.config2.PathUtils;
import app.config2.StringUtils2;
import app.printer2.lang.LanguageUtils2;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

public class DiagnoseLogUploader {

    private static DiagnoseLogUploader instance;

    /**
     * Lazily creates the shared instance; the subscription guard in uploadDiagnoseLog only works
     * because every caller uses this one object.
     */
    public static DiagnoseLogUploader getInstance() {
        if (instance == null) {
            synchronized (DiagnoseLogUploader.class) {
                if (instance == null) {
                    instance = new DiagnoseLogUploader();
                }
            }
        }
        return instance;
    }

    private Disposable disposable;
    /**
     * Formats each group's creation time as a 14-digit timestamp for its zip name; shared by all
     * calls.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);

    public void uploadDiagnoseLog() {
        // Returns at once while a previous run is still subscribed; a completed or failed run
        // leaves a disposed subscription, so a new one may start.
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        // The network filter ignores the cleanup result, so with no network nothing is scanned.
        // toList collects every group before any zipping starts, and an empty list ends the run
        // without zipping.
        disposable =
                //清理archive执行环境
                Observable.fromCallable(this::cleanLogZips)
                        .subscribeOn(Schedulers.io())
                        .filter(ret -> NetworkUtils.isConnected())
                        //获取当前所有日志文件
                        .flatMap(this::scanLogFilesForUpload)
                        //转个list
                        .toList()
                        .filter(diagnoseLogFiles -> diagnoseLogFiles != null && diagnoseLogFiles.size() > 0)
                        .flatMapObservable(Observable::fromIterable)
                        .map(this::zipLogFiles)
                        .flatMap(this::uploadOrDeleteZip)
                        .subscribe((logFileInfo) -> {
                                    // Runs once per group after its request has been queued, not
                                    // after the server answers.
                                    MLog.i("rowan", "DiagnoseLogUploadUtils：uploadDiagnoseLog()：成功");
                                }, (throwable) -> {
                                    // An error in cleanup, scanning, zipping or request building
                                    // ends the whole run here, and the LogZip contents are
                                    // deleted.
                                    onUploadError(throwable);
                                }
                        );
    }

    private Observable<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> scanLogFiles() {
        // Created per call, so grouping starts fresh on every upload run.
        Map<String, DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> hashMap = new HashMap<>();
        return Observable.just(this.getLogRootPath())
                // 获取日志目录下的所有文件
                .map(rootPath -> {
                    File rootDir = new File(rootPath);
                    // A missing root gives an empty array, which the next filter stops.
                    return rootDir.exists() ? rootDir.listFiles() : new File[]{};
                })
                //判断是否有文件
                .filter(files -> files.length > 0)
                .flatMap(Observable::fromArray)
                .filter(File::isFile)
                .map(file -> {
                    // Files still named .tmp are renamed to .dat before parsing; if the rename
                    // fails, the .tmp file is parsed as it is.
                    if (file.getName().contains(".tmp")) {
                        File newFile = new File(file.getPath().replace(".tmp", ".dat"));
                        if (file.renameTo(newFile)) {
                            file = newFile;
                        }
                    }
                    return file;
                })
                .map(DiagnoseLogInfoSearchUtil::parseLogFileInfo)
                .filter(diagnoseLogFileInfo -> diagnoseLogFileInfo != null)
                .map(diagnoseLogFileInfo -> {
                    // Copies the listed fields into a fresh object; log files are not copied and
                    // are attached by the next step.
                    DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo dis = new DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo();
                    dis.setFullFilePath(diagnoseLogFileInfo.getFullFilePath());
                    dis.setDeviceSN(diagnoseLogFileInfo.getDeviceSN());
                    dis.setVehicleSoftname(diagnoseLogFileInfo.getVehicleSoftname());
                    dis.setMake(diagnoseLogFileInfo.getMake());
                    dis.setModel(diagnoseLogFileInfo.getModel());
                    dis.setYear(diagnoseLogFileInfo.getYear());
                    dis.setVIN(diagnoseLogFileInfo.getVIN());
                    dis.setCreateDate(diagnoseLogFileInfo.getCreateDate());
                    return dis;
                })
                .filter(diagnoseLogFileInfo -> {
                    // Groups by serial and vehicle software name: each file is added to the first
                    // object seen for its key, and only that first object passes. Example: files A
                    // and B with key S1_X and file C with key S2_Y give two groups, the S1_X one
                    // holding A and B.
                    String key = diagnoseLogFileInfo.getDeviceSN() + "_" + diagnoseLogFileInfo.getVehicleSoftname();
                    boolean hasKey = false;
                    if (hashMap.containsKey(key)) {
                        hasKey = true;
                    } else {
                        hashMap.put(key, diagnoseLogFileInfo);
                    }
                    DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo temp = hashMap.get(key);
                    Objects.requireNonNull(temp).addLogFile(new File(diagnoseLogFileInfo.getFullFilePath()));
                    return !hasKey;
                })
                ;
    }

    private Boolean cleanLogZips() throws Exception {
        return deleteLogZipDir();
    }

    private ObservableSource<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> scanLogFilesForUpload(Boolean o) throws Throwable {
        return scanLogFiles();
    }

    private DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo zipLogFiles(DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo info) throws Throwable {
        // Drops files already marked by onUploadSuccess, whose names contain "upload", so a group
        // can end up with no files.
        Iterator<File> it = info.getLogFiles().iterator();
        while (it.hasNext()) {
            File file = it.next();
            if (file.getName().contains("upload")) {
                it.remove();
            }
        }
        // Joins serial, software name and creation time with underscores, for example S1_X_
        // followed by the 14-digit time.
        String zipName = info.getDeviceSN() + "_" + info.getVehicleSoftname() + "_" + TimeUtils.millis2String(info.getCreateDate(), dateFormat);
        //拼接zip路径
        String zipPath = getLogZipDir() + File.separator + zipName + ".zip";
        //将日志文件压缩到指定zip文件中
        ZipUtils.zipFiles(info.getLogFiles(), new File(zipPath));
        //将zip文件路径，设置给DiagnoseLogFileInfo
        info.setZipFilePath(zipPath);
        return info;
    }

    private ObservableSource<DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo> uploadOrDeleteZip(DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo diagnoseLogFileInfo) throws Throwable {
        MLog.i("rowan", "DiagnoseLogUploadUtils：diagnoseLogFileInfo.getLogFiles().size：" + diagnoseLogFileInfo.getLogFiles().size());
        // A group whose files were all dropped still got a zip, which is deleted instead of
        // uploaded; the group is emitted either way.
        if (diagnoseLogFileInfo.getLogFiles().size() > 0) {
            uploadToServer(diagnoseLogFileInfo);
        } else {
            FileUtils.delete(diagnoseLogFileInfo.getZipFilePath());
        }
        return Observable.just(diagnoseLogFileInfo);
    }

    /**
     * The lock covers only building and queuing the request; the response is handled later on an
     * OkHttp callback thread.
     */
    public synchronized void uploadToServer(final DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo diagnoseLogFileInfo) {
        //参数
        Map<String, Object> map = new HashMap<>();
        map.put("serialNo", diagnoseLogFileInfo.getDeviceSN());
        map.put("vehicleType", diagnoseLogFileInfo.getVehicleSoftname());
        map.put("description", ApplicationConfig.getAppName());
        map.put("remark", ApplicationConfig.getAppName());
        map.put("logType", "0");
        map.put("lang", LanguageUtils2.getLanguage().toUpperCase());
        // An empty or missing model, year or VIN is sent as an empty string, so each of these
        // fields is always present.
        if (!StringUtils2.isEmpty(diagnoseLogFileInfo.getModel())) {
            map.put("model", diagnoseLogFileInfo.getModel());
        } else {
            map.put("model", "");
        }
        if (!StringUtils2.isEmpty(diagnoseLogFileInfo.getYear())) {
            map.put("year", diagnoseLogFileInfo.getYear());
        } else {
            map.put("year", "");
        }
        if (!StringUtils2.isEmpty(diagnoseLogFileInfo.getVIN())) {
            map.put("vin", diagnoseLogFileInfo.getVIN());
        } else {
            map.put("vin", "");
        }
        File file = new File(diagnoseLogFileInfo.getZipFilePath());
        map.put("file", file);

        // A new client is built for every upload.
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder req = new MultipartBody.Builder();
        req.setType(MediaType.parse("multipart/form-data"));

        // File values become named file parts with no media type; other non-null values become
        // text parts.
        for (String key : map.keySet()) {
            Object value = map.get(key);
            if (value instanceof File) {
                File fileValue = (File) value;
                req.addFormDataPart(key, fileValue.getName(), RequestBody.create(null, fileValue));
            } else {
                if (value != null) {
                    req.addFormDataPart(key, value.toString());
                }
            }
        }

        Request request = new Request.Builder()
                .url(ApiConfig.AUTO_UPLOAD_FEEDBACK)
                .post(req.build())
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, IOException e) {
                Log.d("quinn", "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                Log.d("quinn", "onResponse: " + response.code() + "message" + response.message());
                // Non-success status codes also skip onUploadSuccess, so those logs are uploaded
                // again on a later run.
                if (response.isSuccessful()) {
                    Log.d("quinn", "onResponse: " + (response.body() != null ? response.body().string() : ""));
                    //上传成功。删除压缩文件并标记已上传的日志。
                    onUploadSuccess(diagnoseLogFileInfo);
                    MLog.i("rowan", "DiagnoseLogUploadUtils：onResponse()：删除自动上传文件");
                }
            }
        });
    }

    private void onUploadError(Throwable throwable) throws Throwable {
        if (throwable != null) {
            MLog.i("rowan", "DiagnoseLogUploadUtils：accept()：异常：" + throwable.toString());
        }
        // Clears LogZip so a failed run leaves no partial zips behind.
        deleteLogZipDir();
    }

    private void onUploadSuccess(DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo diagnoseLogFileInfo) {
        MLog.i("rowan", "DiagnoseLogUploadUtils：uploadSuccess()：自动上传日志成功，删除文件");
        //删除压缩文件
        if (!TextUtils.isEmpty(diagnoseLogFileInfo.getZipFilePath())) {
            FileUtils.delete(diagnoseLogFileInfo.getZipFilePath());
        }

        //将log文件_upload，防止重复上传，上传时需要判断名字，不包含才上传。
        if (diagnoseLogFileInfo.getLogFiles() != null) {
            if (!diagnoseLogFileInfo.getLogFiles().isEmpty()) {
                for (File file : diagnoseLogFileInfo.getLogFiles()) {
                    // Inserts _upload before .dat, for example crash.dat becomes crash_upload.dat,
                    // which zipLogFiles leaves out next time.
                    file.renameTo(new File(file.getPath().replace(".dat", "_upload.dat")));
                }
            }
        }
    }

    private boolean deleteLogZipDir() {
        File zipDir = new File(this.getLogZipDir());
        // True when the folder is missing or when all files in it were deleted.
        return !zipDir.exists() || FileUtils.deleteFilesInDir(zipDir);
    }

    private String getLogRootPath() {
        return PathUtils.getDiagnoseLogPath();
    }

    private String getLogZipDir() {
        String logZipDir = this.getLogRootPath() + File.separator + "LogZip";
        //建立目录
        FileUtils.createOrExistsDir(logZipDir);
        return logZipDir;
    }

}
