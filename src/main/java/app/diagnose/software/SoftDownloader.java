/*
 * Fetches the latest diagnostic software list for a device and downloads the requested packages
 * through OkDownload, as a singleton. downloadSofts stores the serial number and a comma-separated
 * package list, then hands request code 11 to DownloadTaskManager with this object as its
 * DownloadListener2. doInBackground answers code 11 by querying the server and keeping only the
 * listed packages. onSuccess adds them to softList and starts one OkDownload task per package,
 * keyed by serial number plus version detail id. The language and app bitness read in initConfig
 * go into the query.
 */
package app.diagnose.software;

import android.content.Context;
import android.util.Log;

import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.upgrade.model.LatestDiagSoftsResponse;
import com.renvenix.framework.network.http.HttpException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.exception.OkGoException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.MLog;

import app.config2.StringUtils2;
import app.config2.PathUtils;
import com.renvenix.framework.cache.PreferenceHelper;
import app.download.task.DownloadTaskManager;
import app.download.task.DownloadListener2;
import diag.soft.remote.SoftUpdateClient;
import app.core.common.lang.util.LanguageCode;
import app.printer2.lang.LanguageUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SoftDownloader implements DownloadListener2 {
    /**
     * Default used until initConfig replaces it with DeviceUtils.getAppBit(); it is sent with the
     * software query.
     */
    public String appBit = "32";
    public DownloadTask downloadTask;
    private Context context;
    private DownloadTaskManager downloadHelper;
    private SoftUpdateClient softApi;
    private List<X431PadDtoSoft> softList;
    private String serialNo;
    private SoftwareVersionHelper softVersionChecker;

    /**
     * Comma-separated package IDs, set by downloadSofts and matched in doInBackground.
     */
    private String softLists;

    private String languageTag;
    private String regionCode;

    private static SoftDownloader instance;

    /**
     * The context from the first call is kept. release clears instance, so the next call builds a
     * new downloader.
     */
    public static SoftDownloader getInstance(Context context) {
        synchronized (SoftDownloader.class) {
            if (instance == null) {
                synchronized (SoftDownloader.class) {
                    if (instance == null) {
                        instance = new SoftDownloader(context);
                    }
                }
            }
            return instance;
        }
    }

    public SoftDownloader(Context context) {
        this.context = context;
        initConfig();
    }

    private void initConfig() {
        downloadHelper = DownloadTaskManager.getInstance(context);
        softApi = new SoftUpdateClient(context);
        softVersionChecker = new SoftwareVersionHelper(context);

        appBit = DeviceUtils.getAppBit();
        // zh-TW and zh-HK each get their own language tag with the default region code. Other
        // Chinese locales use the zh tag for both, and any other language is converted from the
        // current language with the default region code.
        if (LanguageUtils2.getLanguage().equalsIgnoreCase("zh")) {
            if (LanguageUtils2.getCountry().equalsIgnoreCase("TW")) {
                languageTag = LanguageUtils2.convertLanguage(LanguageCode.LANGUAGE_TW);
                regionCode = LanguageUtils2.convertLanguage(LanguageCode.LANGUAGE_DEFAULT);
            } else if (LanguageUtils2.getCountry().equalsIgnoreCase("HK")) {
                languageTag = LanguageUtils2.convertLanguage(LanguageCode.LANGUAGE_HK);
                regionCode = LanguageUtils2.convertLanguage(LanguageCode.LANGUAGE_DEFAULT);
            } else {
                languageTag = LanguageUtils2.convertLanguage(LanguageCode.LANGUAGE_ZH);
                regionCode = languageTag;
            }
        } else {
            languageTag = LanguageUtils2.convertLanguage(LanguageUtils2.getLanguage());
            regionCode = LanguageUtils2.convertLanguage(LanguageCode.LANGUAGE_DEFAULT);
        }
    }

    /**
     * Starts every package in softList in order, with no per-task listener.
     */
    private void downloadAll() {
        if (softList == null) return;
        for (int i = 0; i < softList.size(); i++) {
            X431PadDtoSoft soft = softList.get(i);
            startDownload(soft, serialNo,null);
        }
    }

    public void clearDownloads() {
        // Rebuilds tasks from all stored progress records so that pauseAll and removeAll also
        // reach downloads known only from the database.
        List<Progress> list = DownloadManager.getInstance().getAll();
        OkDownload.restore(list);
        OkDownload.getInstance().pauseAll();
        OkDownload.getInstance().removeAll();
    }

    /**
     * 任务添加
     */
    public void startDownload( X431PadDtoSoft soft, String serialNo, DownloadListener listener) {
        // Tasks are keyed by serial number plus version detail id, so the same package for another
        // device gets its own task. An existing task is given a fresh request before its status is
        // checked.
        if (OkDownload.getInstance().hasTask(serialNo+soft.getVersionDetailId())) {
            DownloadTask task = OkDownload.getInstance().getTask(serialNo+soft.getVersionDetailId());
            task.progress.request = buildRequest(serialNo,soft.getVersionDetailId(),soft.getDownloadLink());
            // Statuses 2, 3, 6, 7, 8 and 9 return after at most a start or restart. Statuses 0 and
            // 4, and any status not listed, continue past the switch to the new request below.
            switch (task.progress.status) {
                case 0:
                case 4:
                    if (task.progress.exception != null && task.progress.exception instanceof OkGoException) {
                        // OkGoException 时重新开始下载
                        task.restart();
                    } else {
                        task.start();
                    }
                    break;
                case 3:
                    task.start();
                    return;
                case 2:
                    return;
                case 9:
                    task.save().restart();
                    return;
                case 6:
                case 7:
                case 8: {
                    return;
                }
            }
        }
        // 其余状态都重新提交下载任务
        OkDownload.request(serialNo + soft.getVersionDetailId(), buildRequest(serialNo,soft.getVersionDetailId(),soft.getDownloadLink()))
                .folder(PathUtils.getDownloadDir())
                .fileName(SoftwareVersionHelper.getFileName(soft)) // 指定文件名
                .sn(serialNo)
                .needUnzip(true)
                .version(soft.getVersionNo())
                .softPackId(soft.getSoftPackageID())
                .extra1(serialNo)
                .extra2(soft)
                .save()
                .start();
    }

    /**
     * 构建下载请求
     *
     * @param serialNo
     * @param versionDetailId
     * @param url
     * @return
     */
    public Request buildRequest(String serialNo,String versionDetailId,String url ) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("serialNo",serialNo);
        headers.put("versionDetailId",versionDetailId);
        String userId = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("user_id");
        String authCode = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("token");
        String myString = serialNo + versionDetailId + authCode;
        // The returned request is a GET on url with Connection: close and Accept-Encoding:
        // identity, so the body is not compressed in transit.
        return OkGo.get(url)
                .headers("Connection", "close")
                .headers("Accept-Encoding", "identity")
                .retryCount(3);// 添加失败的时候允许重连3次
    }

    //----------------------------------------------------------
    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        // Only request code 11 produces a result. An exception from the query, a null response or
        // a non-zero code all end in null.
        switch (requestCode) {
            case 11: {
                LatestDiagSoftsResponse queryLatestDiagSofts = null;
                try {
                    queryLatestDiagSofts = softApi.queryLatestDiagSoftsForEzDiag(serialNo, languageTag, appBit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (queryLatestDiagSofts != null) {
                    Log.e("ralf", "queryLatestDiagSofts=" + queryLatestDiagSofts.toString());
                } else {
                    Log.e("ralf", "queryLatestDiagSofts is null");
                }
                if (queryLatestDiagSofts != null) {
                    if (queryLatestDiagSofts.getCode() == 0) {
                        List<X431PadDtoSoft> x431PadSoftList = queryLatestDiagSofts.getX431PadSoftList();
                        List<X431PadDtoSoft> list = new ArrayList<X431PadDtoSoft>();
                        // A non-empty server list returns the filtered list even when nothing
                        // matched; an empty or missing list falls through to null.
                        if (x431PadSoftList != null && x431PadSoftList.size() > 0) {
                            for (X431PadDtoSoft soft : x431PadSoftList) {
                                // Both sides are wrapped in commas so only whole IDs match: with
                                // softLists BENZ,EOBD2 the string ,BENZ,EOBD2, contains ,EOBD2,
                                // but not ,EOBD,.
                                if (("," + softLists + ",").contains("," + soft.getSoftPackageID() + ",")) {
                                    String maxOldVersion = softVersionChecker.getMaxOldVersion(serialNo, soft.getSoftPackageID(), soft.getLanId());
                                    soft.setMaxOldVersion(maxOldVersion);
                                    soft.setType(3);
                                    soft.setUrl("https://download.example/diagpointdown");
                                    // The package is preselected only when the server version is
                                    // newer than the highest installed one.
                                    if (StringUtils2.isNewerVersion(soft.getVersionNo(), maxOldVersion)) {
                                        soft.setChecked(true);
                                    } else {
                                        soft.setChecked(false);
                                    }
                                    list.add(soft);
                                }
                            }
                            return list;
                        }
                    }
                }
            }
            break;
            default:
                break;
        }

        return null;
    }

    /**
     * Nulls downloadHelper and instance, so later use goes through getInstance, which builds a new
     * downloader.
     */
    public void release() {
        if (downloadHelper != null) {
            downloadHelper.cancelAll();
            downloadHelper = null;
        }
        instance = null;
    }

    public void requestAsync(int requestCode) {
        downloadHelper.downloadWithCheck(requestCode, true, this);
    }

    /**
     * Locks on softList while adding the packages and starting them, so two results cannot
     * interleave. The result is cast unchecked to the list that doInBackground returned.
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
        if (result != null) {
            synchronized (softList) {
                softList.addAll((List<X431PadDtoSoft>) result);
                downloadAll();
            }
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
    }

    /**
     * The contains checks are substring tests, so a list already holding a longer ID that contains
     * EOBD2 or AUTOSEARCH gets no addition. Example: BENZ becomes BENZ,EOBD2,AUTOSEARCH. softList
     * is emptied rather than replaced, so the lock in onSuccess stays on the same object.
     */
    public void downloadSofts(String serialNo, String softlist) {
        if (!softlist.contains("EOBD2"))
            softlist += ",EOBD2";
        if (!softlist.contains("AUTOSEARCH")) {
            softlist += ",AUTOSEARCH";
        }
        if (softList != null) {
            softList.clear();
        } else {
            softList = new ArrayList<X431PadDtoSoft>();
        }
        this.serialNo = serialNo;
        this.softLists = softlist;
        MLog.d("tomas", "当前下载任务 softLists == " + softlist);
        requestAsync(11);
    }
}
