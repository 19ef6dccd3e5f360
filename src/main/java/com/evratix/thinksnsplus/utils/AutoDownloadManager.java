/*
 * Downloads diagnostic software packages automatically for one device serial through OkDownload.
 * startUpgrade widens the package-id list, resets the pending list and triggers request code 11 on
 * DownloadTaskManager, passing this object as the listener. doInBackground builds the CarIcon list
 * for matching packages, and onSuccess appends it and hands every entry to downSoft. downSoft
 * resumes an existing task tagged serial+versionDetailId or creates and starts a new one.
 * getInstance keeps one shared instance and publishes it to ApplicationConfig.autoDownload;
 * release drops it.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.framework.network.http.HttpException;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.exception.OkGoException;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.evratix.common.comment.IAutoDownload;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import app.download.task.DownloadListener2;
import app.download.task.DownloadTaskManager;
import app.util.sparse.LanguageCode;
import com.renvenix.diagnosemodule.utils.AndroidToLan;
import app.printer2.lang.LanguageUtils2;
import app.config2.PathUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.diagnose.edge.LicenseManager;
import diag.soft.remote.SoftUpdateClient;
import app.diag.datastream.DeviceTypeUtils;
import app.diagnose.software.SoftwareVersionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 诊断软件的自动下载
 */
public class AutoDownloadManager implements DownloadListener2, IAutoDownload {

    /**
     * volatile so the double-checked creation in getInstance never publishes a partly built object
     * to another thread.
     */
    private static volatile AutoDownloadManager mInstance;
    private DiagnoseRunningInfo diagnoseRunningInfo;
    private DownloadTaskManager mAsyncTaskManager;
    private SoftUpdateClient upgradeAction;
    public DownloadTask task;
    private Context context;
    /**
     * Starts as "32" and is replaced in initUpgrade by DeviceUtils.getAppBit().
     */
    public String apkbit = "32";
    private SoftwareVersionHelper mUpgradeUtils;

    /**
     * lanId is the language used when looking up the installed package version; defaultLanId is
     * the fallback and equals lanId for mainland Chinese.
     */
    private String lanId;
    private String defaultLanId;

    private String serialNo;
    /**
     * Comma-joined package ids from startUpgrade, always including EOBD2, AUTOSEARCH and DEMO.
     */
    private String mSoftPackageId;
    /**
     * Pending download list. It stays null until the first startUpgrade, and onSuccess locks on
     * it, so startUpgrade must run before any result arrives.
     */
    private List<CarIcon> mUpgradeLists;

    private LicenseManager licenseUtils;

    /**
     * Building an instance directly skips the shared singleton and does not set
     * ApplicationConfig.autoDownload.
     */
    public AutoDownloadManager(Context applicationContext) {
        context = applicationContext;
        initUpgrade();
    }

    public static AutoDownloadManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AutoDownloadManager.class) {
                if (mInstance == null) {
                    // The context is used only at first creation; later calls with another context
                    // get the existing instance unchanged.
                    mInstance = new AutoDownloadManager(context);
                }
            }
        }
        // Assigned on every call, so after release the next getInstance both rebuilds and
        // republishes the instance.
        ApplicationConfig.autoDownload = mInstance;
        return mInstance;
    }

    private void initUpgrade() {
        mAsyncTaskManager = DownloadTaskManager.getInstance(context);
        upgradeAction = new SoftUpdateClient(context);
        mUpgradeUtils = new SoftwareVersionHelper(context);
        apkbit = DeviceUtils.getAppBit();

        // zh-TW and zh-HK get their own ids with the default language as fallback. Any other zh
        // maps to ZH as both ids. Other languages map their own code and fall back to the default
        // language.
        if (LanguageUtils2.getLanguage().equalsIgnoreCase("zh")) {
            if (LanguageUtils2.getCountry().equalsIgnoreCase("TW")) {
                lanId = AndroidToLan.getLanId(LanguageCode.TW);
                defaultLanId = AndroidToLan.getLanId(LanguageCode.DEFAULT_LANGUAGE);
            } else if (LanguageUtils2.getCountry().equalsIgnoreCase("HK")) {
                lanId = AndroidToLan.getLanId(LanguageCode.HK);
                defaultLanId = AndroidToLan.getLanId(LanguageCode.DEFAULT_LANGUAGE);
            } else {
                lanId = AndroidToLan.getLanId(LanguageCode.ZH);
                defaultLanId = lanId;
            }
        } else {
            lanId = AndroidToLan.getLanId(LanguageUtils2.getLanguage());
            defaultLanId = AndroidToLan.getLanId(LanguageCode.DEFAULT_LANGUAGE);
        }
    }

    private void startDownload() {
        // Before any startUpgrade there is nothing to download.
        if (mUpgradeLists == null) {
            return;
        }
        for (int i = 0; i < mUpgradeLists.size(); i++) {
            // Each pending icon is queued with the stored serial and no progress listener.
            downSoft(mUpgradeLists.get(i), serialNo, null);
        }
    }

    /**
     * 取消所有网络任务
     */
    public void cancelAllRequest() {
        OkDownload.restore(DownloadManager.getInstance().getAll());
        OkDownload.getInstance().pauseAll();
        OkDownload.getInstance().removeAll();
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        // Only code 11 is handled; any other code yields null, which onSuccess ignores.
        switch (requestCode) {
            case 11:
                List<CarIcon> lists = CarIconManager.getInstance(mInstance.context).queryCarIcons(serialNo);
                List<CarIcon> upLists = new ArrayList<>();
                // A null or empty icon query yields null, so nothing is appended or started.
                if (lists != null && lists.size() > 0) {
                    // Example: with mSoftPackageId "BENZ,EOBD2", icon id "EOBD2" matches because
                    // ",BENZ,EOBD2," contains ",EOBD2,", while icon id "EOBD" does not, since
                    // ",EOBD," is absent.
                    for (CarIcon mCarIcon : lists) {
                        // A whole-id match on the comma-joined list.
                        if (("," + mSoftPackageId + ",").contains("," + mCarIcon.getSoftPackageId() + ",")) {
                            //版本比较
                            String localVersion = mUpgradeUtils.queryDiagSoftVersion(serialNo, mCarIcon.getSoftPackageId(), lanId);
                            // Each matched icon is marked type 3, and its checked flag holds
                            // isNewVersion(server version, installed version). Unchecked icons are
                            // still returned and queued for download.
                            mCarIcon.setType(3);
                            if (StringUtils2.isNewVersion(mCarIcon.getVersionNo(), localVersion)) {
                                mCarIcon.setChecked(true);
                            } else {
                                mCarIcon.setChecked(false);
                            }
                            upLists.add(mCarIcon);
                        }
                    }
                    return upLists;

                } else {
                    return null;
                }
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (result == null) {
            return;
        }
        // addAll followed by startDownload queues the whole list again, including entries already
        // present from an earlier result.
        synchronized (mUpgradeLists) {
            mUpgradeLists.addAll((List<CarIcon>) result);
            startDownload();
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
    }

    /**
     * 停止所有其他网络任务，保留当前传入任务
     */
    @Override
    public void pauseOtherRequest(String keepTag) {
        // keepTag must be an OkDownload tag, i.e. serial plus versionDetailId as built in
        // downSoft.
        OkDownload.getInstance().pauseOther(keepTag);
    }

    @Override
    public void pauseAllRequest() {
        OkDownload.getInstance().pauseAll();
    }

    @Override
    public void startAllRequest() {
        OkDownload.getInstance().startAll();
    }

    /**
     * 触发网络请求
     */
    public void request(int requestCode) {
        // Passes this object as the listener whose doInBackground answers the code.
        mAsyncTaskManager.downloadWithCheck(requestCode, true, this);
    }

    /**
     * 销毁当前对象
     */
    public void release() {
        if (mAsyncTaskManager != null) {
            // After this, request must not be called on this object because the task manager is
            // gone.
            mAsyncTaskManager.cancelAll();
            mAsyncTaskManager = null;
        }
        // Clearing the static lets the next getInstance build a fresh instance.
        mInstance = null;
    }

    @Override
    public void startUpgrade(String serialno, String softPacks) {
        // Uses substring checks, so "BENZ" becomes "BENZ,EOBD2,AUTOSEARCH,DEMO". softPacks must
        // not be null.
        if (!softPacks.contains("EOBD2")) {
            softPacks = softPacks + "," + "EOBD2";
        }

        if (!softPacks.contains("AUTOSEARCH")) {
            softPacks = softPacks + "," + "AUTOSEARCH";
        }

        if (!softPacks.contains("DEMO")) {
            softPacks = softPacks + "," + "DEMO";
        }

        // Clears earlier results so a new upgrade starts from an empty pending list.
        if (mUpgradeLists != null) {
            mUpgradeLists.clear();
        } else {
            mUpgradeLists = new ArrayList<CarIcon>();
        }
        serialNo = serialno;
        mSoftPackageId = softPacks;

        MLog.d("dev_user", "当前下载任务 softLists == " + softPacks);
        request(11);
    }


    /**
     * 单独下载一个诊断软件
     */
    public void downSoft(CarIcon bigIcon, String sn, DownloadListener listener) {
        // Tasks are keyed by serial concatenated with versionDetailId; for serial "A1" and id 57
        // the tag is "A157".
        if (OkDownload.getInstance().hasTask(sn + bigIcon.getVersionDetailId())) {
            DownloadTask task = OkDownload.getInstance().getTask(sn + bigIcon.getVersionDetailId());
            if (task == null) {
                return;
            }
            if (task.progress == null) {
                return;
            }
            // Refreshes the task's request with the icon's current download link before resuming.
            task.progress.request = OkDownload.getRequest(bigIcon.getDownloadLink());
            // Statuses 3 and 9 resume the task and return, while 2, 6, 7 and 8 return untouched.
            // After 0 or 4, and for any status not listed, control continues below and builds a
            // request under the same tag.
            switch (task.progress.status) {
                case 0:
                case 4:
                    // An OkGoException makes the task restart from scratch; any other error
                    // resumes it.
                    if (task.progress.exception != null && task.progress.exception instanceof OkGoException) {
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
                case 8:
                    return;
            }
        }

        // With no request for the link, nothing is created.
        Request request = OkDownload.getRequest(bigIcon.getDownloadLink());
        if (request == null) {
            return;
        }
        // Files go to the shared download directory and are unzipped after download; extra1 and
        // extra2 keep the serial and the icon with the task.
        OkDownload.request(sn + bigIcon.getVersionDetailId(), request)
                .folder(PathUtils.getDownloadDir())
                .fileName(SoftwareVersionHelper.getCarIconFileName(bigIcon))
                .sn(sn)
                .needUnzip(true)//需要解压
                .version(bigIcon.getVersionNo())
                .softPackId(bigIcon.getSoftPackageId())
                .extra1(sn)
                .extra2(bigIcon)
                .save()
                .start();
    }

    /**
     * 单独下载一个诊断软件
     */
    public void downSoft(CarIcon bigIcon, String sn) {
        // Same flow as the overload above, but without null checks on the task or its progress.
        if (OkDownload.getInstance().hasTask(sn + bigIcon.getVersionDetailId())) {
            DownloadTask task = OkDownload.getInstance().getTask(sn + bigIcon.getVersionDetailId());
            task.progress.request = OkDownload.getRequest(bigIcon.getDownloadLink());
            switch (task.progress.status) {
                case 0:
                case 4:
                    if (task.progress.exception != null && task.progress.exception instanceof OkGoException) {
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
                case 8:
                    return;
            }
        }

        Request request = OkDownload.getRequest(bigIcon.getDownloadLink());
        if (request == null) {
            return;
        }
        OkDownload.request(sn + bigIcon.getVersionDetailId(), request)
                .folder(PathUtils.getDownloadDir())
                .fileName(SoftwareVersionHelper.getCarIconFileName(bigIcon))
                .sn(sn)
                .needUnzip(true)//需要解压
                .version(bigIcon.getVersionNo())
                .softPackId(bigIcon.getSoftPackageId())
                .extra1(sn)
                .extra2(bigIcon)
                .save()
                .start();
    }

    /**
     * Built lazily once and cached. The app version gets a 'V' prefix, e.g. "2.1.0" becomes
     * "V2.1.0" while "v2.1" stays as is. If the package lookup fails, the info is returned without
     * a version.
     */
    public DiagnoseRunningInfo getDiagnoseRunningInfo() {
        if (diagnoseRunningInfo == null) {
            diagnoseRunningInfo = new DiagnoseRunningInfo();
            PackageInfo packageInfo = null;
            try {
                packageInfo = ApplicationConfig.context.getPackageManager().getPackageInfo(ApplicationConfig.context.getPackageName(), 0);
                StringBuffer version = new StringBuffer(packageInfo.versionName);
                if (version.charAt(0) != 'V' && version.charAt(0) != 'v') {
                    version.insert(0, 'V');
                }
                diagnoseRunningInfo.setAppVersion(version.toString());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return diagnoseRunningInfo;
    }

    /**
     * Only for devices where isSnPrefix98886 holds: queues every type-3 icon not yet downloaded,
     * using the serial from preferences rather than serialNo.
     */
    public void startHMLSystemSoft() {
        String mSerialNo = PreferenceHelper.getInstance(ApplicationConfig.context).getString("serialNo");
        if (DeviceTypeUtils.isSnPrefix98886()) {
            List<CarIcon> datas = CarIconManager.getInstance(ApplicationConfig.context).queryCarIcons(mSerialNo, 3);
            for (CarIcon icon : datas) {
                if (!icon.getIsDownload()) {
                    downSoft(icon, mSerialNo);
                }
            }
        }
    }
}
