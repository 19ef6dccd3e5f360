/*
 * Fetches the latest diagnostic software list for a device serial number and queues a download for
 * each requested package. downloadSofts fixes up the comma-separated package list, resets the
 * shared softs list and issues request 11 through HttpRequestManager. doInBackground then queries
 * UpgradeService and keeps the matching packages, and onSuccess appends them to softs and starts
 * them through startAllDownloads and downloadSoft. Each download is an OkDownload task tagged with
 * serial number plus version detail id, fetched with a signed POST built by buildRequest.
 * serialNo, softList and softs are shared by these calls, so downloadSofts must run before the
 * callbacks use them.
 */
package com.renvenix.diagnose.utils.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.Common.PathUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.upgrade.model.LatestDiagSoftsResponse;
import com.renvenix.diagnose.module.upgrade.service.UpgradeService;
import com.renvenix.config.db.ConfigDbHelper;
import com.renvenix.framework.cache.ConfigKeys;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.async.HttpRequestManager;
import com.renvenix.framework.network.async.RequestCallback;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.printing.CryptoUtils;
import com.renvenix.framework.printing.Logger;
import com.renvenix.framework.printing.lang.AppContextHolder;
import com.renvenix.framework.printing.lang.LanguageUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.exception.OkGoException;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.DeviceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 当前下载管理
 */
public class SoftDownloadManager implements RequestCallback {
    private static SoftDownloadManager instance;
    private HttpRequestManager requestManager;
    private Context context;
    private UpgradeService upgradeApi;
    /**
     * Holds "32" only until initConfig replaces it with DeviceUtils.getAppBit(); it is sent with
     * the list query.
     */
    String appBit = "32";
    /**
     * Comma-separated package IDs; doInBackground matches server packages against it by substring.
     */
    private String softList;
    private String languageCode;
    private String localeCode;
    private String serialNo;
    /**
     * Reused across runs, so later runs clear it rather than replace it; onSuccess locks on this
     * object.
     */
    private List<X431PadDtoSoft> softs;
    private SoftFileHelper softInfoHelper;
    DownloadTask downloadTask;

    /**
     * initConfig runs here, so the context must already be able to create HttpRequestManager,
     * UpgradeService and SoftFileHelper.
     */
    public SoftDownloadManager(Context context) {
        this.context = context;
        initConfig();
    }

    /**
     * 单例模式
     */
    public synchronized static SoftDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SoftDownloadManager.class) {
                if (instance == null) {
                    instance = new SoftDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Chooses the query language. For example, zh-TW gives languageCode from LANGUAGE_TW and
     * localeCode from DEFAULT_LANGUAGE, zh-CN sets both to the LANGUAGE_CN code, and a non-Chinese
     * device uses its own language with the default locale code.
     */
    private void initConfig() {
        requestManager = HttpRequestManager.getInstance(context);
        upgradeApi = new UpgradeService(context);
        softInfoHelper = new SoftFileHelper(context);
        appBit = DeviceUtils.getAppBit();
        if (LanguageUtil.getLanguage().equalsIgnoreCase("zh")) {
            if (LanguageUtil.getCountry().equalsIgnoreCase("TW")) {
                languageCode = LanguageUtil.getLanguageCode(AppContextHolder.LANGUAGE_TW);
                localeCode = LanguageUtil.getLanguageCode(AppContextHolder.DEFAULT_LANGUAGE);
            } else if (LanguageUtil.getCountry().equalsIgnoreCase("HK")) {
                languageCode = LanguageUtil.getLanguageCode(AppContextHolder.LANGUAGE_HK);
                localeCode = LanguageUtil.getLanguageCode(AppContextHolder.DEFAULT_LANGUAGE);
            } else {
                languageCode = LanguageUtil.getLanguageCode(AppContextHolder.LANGUAGE_CN);
                localeCode = languageCode;
            }
        } else {
            languageCode = LanguageUtil.getLanguageCode(LanguageUtil.getLanguage());
            localeCode = LanguageUtil.getLanguageCode(AppContextHolder.DEFAULT_LANGUAGE);
        }
    }

    /**
     * 后台启动下载任务
     */
    public void downloadSofts(String serialNo, String softList) {
        // softList must be non-null. EOBD2 and AUTOSEARCH are always requested, so "BENZ" becomes
        // "BENZ,EOBD2,AUTOSEARCH".
        if (!softList.contains("EOBD2")) {
            softList += ",EOBD2";
        }

        if (!softList.contains("AUTOSEARCH")) {
            softList += ",AUTOSEARCH";
        }

        // Emptied before the new query so that onSuccess appends only this run's packages.
        if (softs != null) {
            softs.clear();
        } else {
            softs = new ArrayList<>();
        }
        this.serialNo = serialNo;
        this.softList = softList;
        Logger.log("softdl", "当前下载任务 softLists == " + softList);
        // 11 is the only sequence doInBackground handles; any other returns null.
        sendRequest(11);
    }

    public void sendRequest(int requestCode) {
        requestManager.request(requestCode, true, this);
    }

    @Override
    public Object doInBackground(int seq) throws HttpException {
        LatestDiagSoftsResponse response = null;
        List<X431PadDtoSoft> softs = null;
        switch (seq) {
            case 11:
                //查询最新软件列表
                try {
                    // Exceptions are swallowed here, leaving response null.
                    response = upgradeApi.queryLatestDiagSofts(serialNo, languageCode, appBit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("softquery", response != null ? "queryLatestDiagSofts=" + response.toString() : "queryLatestDiagSofts is null");
                if (response != null && response.getCode() == 0) {
                    List<X431PadDtoSoft> softList = response.getX431PadSoftList();
                    List<X431PadDtoSoft> tmp = new ArrayList<>();
                    if (softList != null && softList.size() > 0) {
                        for (X431PadDtoSoft info : softList) {
                            // This is a substring test, so package "BENZ" matches the list
                            // "BENZ,EOBD2,AUTOSEARCH".
                            if (!this.softList.contains(info.getSoftPackageID())) {
                                continue;
                            }
                            //查找本地该语言内最高版本号的信息
                            String oldVersion = softInfoHelper.getMaxLocalVersion(serialNo, info.getSoftPackageID(), info.getLanId());
                            info.setMaxOldVersion(oldVersion);
                            info.setType(3);
                            info.setUrl("https://downloads.example/diagpointdown");
                            // Every matching package is added to tmp. checked only records whether
                            // isNewerVersion puts the server version ahead of oldVersion.
                            info.setChecked(StringUtils2.isNewerVersion(info.getVersionNo(), oldVersion));
                            tmp.add(info);
                        }
                        softs = tmp;
                    }
                }
                break;
            default:
                break;
        }
        return softs;
    }

    @Override
    public void onSuccess(int seq, Object result) {
        if (null != result) {
            synchronized (softs) {
                softs.addAll((List<X431PadDtoSoft>) result);
                startAllDownloads();
            }
        }
    }

    @Override
    public void onFailure(int seq, int statusCode, Object error) {
    }

    /**
     * Clearing instance makes the next getInstance build a new manager and run initConfig again.
     */
    public void release() {
        if (requestManager != null) {
            requestManager.shutdown();
            requestManager = null;
        }
        instance = null;
    }

    /**
     * 启动线程下载全部软件
     */
    private void startAllDownloads() {
        if (null == softs) {
            return;
        }

        for (int i = 0; i < softs.size(); i++) {
            downloadSoft(softs.get(i), serialNo, null);
        }
    }

    /**
     * The tag is serialNo + versionDetailId, so "SN1" with "42" becomes "SN142". An existing task
     * gets a freshly signed request before its status is examined.
     */
    public void downloadSoft(final X431PadDtoSoft info, String serialNo, final DownloadListener listener) {
        if (OkDownload.getInstance().hasTask(serialNo + info.getVersionDetailId())) {
            DownloadTask task1 = OkDownload.getInstance().getTask(serialNo + info.getVersionDetailId());
            task1.progress.request = buildRequest(serialNo,info.getVersionDetailId());
            // statuses 0 and 4 (and any not handled below) continue to the new request after this block
            if (task1.progress.status == 0 || task1.progress.status == 4) {
                // restart() is used for an OkGoException; any other state resumes with start().
                if (task1.progress.exception != null && task1.progress.exception instanceof OkGoException) {
                    task1.restart();
                } else {
                    task1.start();
                }
            } else if (task1.progress.status == 3) {
                task1.start();
                return;
            } else if (task1.progress.status == 2) {
                return;
            } else if (task1.progress.status == 9) {
                // save() stores the task with its replaced request before the restart.
                task1.save().restart();
                return;
            } else if (task1.progress.status == 6 || task1.progress.status == 7) {
                return;
            } else if (task1.progress.status == 8) {
                return;
            }
        }
        // Reached when no task exists, or when the status is 0, 4 or one not listed above. It
        // builds a new task under the same tag and passes info as extra2 for later listeners.
        OkDownload.request(serialNo + info.getVersionDetailId(), buildRequest(serialNo,info.getVersionDetailId()))
                .folder(PathUtils.getDownloadPath())
                .fileName(SoftFileHelper.getFileName(info))
                .sn(serialNo)
                .needUnzip(true)
                .version(info.getVersionNo())
                .softPackId(info.getSoftPackageID())
                .extra1(serialNo)
                .extra2(info)
                .save()
                .start();
    }



    /**
     * restore must come first: it loads every stored task record into OkDownload, so pauseAll and
     * removeAll also reach tasks not yet in memory.
     */
    public void clearAllTasks(){
        OkDownload.restore(DownloadManager.getInstance().getAll());
        OkDownload.getInstance().pauseAll();
        OkDownload.getInstance().removeAll();
    }

    /**
     * The sign header is CryptoUtils.sign over serialNo + versionDetailId + the stored token. The
     * cc header carries the stored user_id.
     */
    public Request buildRequest(String serialNo, String versionDetailId) {

        Map<String, String> params = new HashMap<>();
        params.put("serialNo",serialNo);
        params.put("versionDetailId",versionDetailId);
        String userId = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("user_id");
        String sign = serialNo + versionDetailId + PreferenceHelper.getInstance(BaseApplication.getContext()).getString("token");
        String ccPram = userId;
        String headSign = CryptoUtils.sign(sign);
       String host = "https://downloads.example/diagpointdown";
        try {
            // A failed lookup keeps the default host; an empty result is replaced at the post call
            // below.
            host = ConfigDbHelper.getInstance(BaseApplication.getContext()).getUrl(ConfigKeys.DIAG_DOWNLOAD_URL);
        } catch (com.renvenix.framework.network.http.HttpException e) {
            e.printStackTrace();
        }
        // Accept-Encoding identity asks for an uncompressed body, so the bytes received are the
        // file itself. Failed attempts are retried up to 3 times.
        PostRequest<File> request = OkGo.<File>post(TextUtils.isEmpty(host)?"https://downloads.example/diagpointdown":host)
                .headers("sign",headSign)
                .headers("cc",ccPram)
                .headers("Connection","close")
                .headers("Accept-Encoding","identity")
                .params(params,true)
                .retryCount(3);
        return request;
    }
}
