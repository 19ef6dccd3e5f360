/*
 * Asks the server for the latest software entries for a device and posts the outcome on the
 * default EventBus. startQuery clears the shared list and fires request 11 through
 * HttpRequestManager, which calls doInBackground and then onSuccess or onFailure with the same
 * request id. Request 10 compares a public firmware entry with the local firmware version and,
 * unless the current package ID is DOWNLOADBIN_TDrive_A, goes on to request 11. Request 11
 * compares diagnostic entries with their installed versions and returns either the one matching
 * entry or every newer entry, depending on fetchAll. Event 17 carries the list after a result, and
 * event 18 after a null result or a failed request.
 */
package com.renvenix.diagnose.utils.download;

import android.content.Context;
import android.util.Log;

import app.config2.StringUtils2;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.upgrade.model.LatestDiagSoftsResponse;
import com.renvenix.diagnose.module.upgrade.model.LatestPublicSoftsResponse;
import com.renvenix.diagnose.module.upgrade.service.UpgradeService;
import com.renvenix.framework.network.async.RequestCallback;
import com.renvenix.framework.network.async.HttpRequestManager;
import com.renvenix.framework.network.http.HttpException;
import app.printer2.lang.LanguageUtils2;
import app.util.sparse.LanguageCode;
import com.renvenix.diagnosemodule.utils.AndroidToLan;
import app.diagnose.software.SoftwareVersionHelper;
import com.renvenix.socket.utils.Logger;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.common.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Queries the server for the latest software packages.
 */
public class SoftUpdateChecker implements RequestCallback {
    private HttpRequestManager requestClient;
    private Context context;
    private String serialNo;
    private String softPackageId;
    private String languageCode;
    private List<X431PadDtoSoft> softList;
    /**
     * When true, request 11 returns every newer diagnostic entry. When false, it returns only the
     * entry whose ID equals softPackageId.
     */
    private boolean fetchAll = false;
    private String logTag = SoftUpdateChecker.class.getSimpleName();
    private static SoftUpdateChecker instance;
    private UpgradeService upgradeApi;
    /**
     * When true, a matching entry that is not newer than the local version yields null instead of
     * being returned.
     */
    private boolean checkOnly  = false;
    /**
     * Replaced by DeviceUtils.getAppBit() in initLanguage and sent with the request 11 query.
     */
    String appBit = "32";
    private SoftwareVersionHelper localFileHelper;
    private String regionCode;

    private SoftUpdateChecker(Context ctx) {
        context = ctx;
        initLanguage();
    }

    /**
     * The first caller's Context is kept, and later ctx arguments are ignored.
     */
    public static synchronized SoftUpdateChecker getInstance(Context ctx) {
        if (instance == null) {
            synchronized (SoftUpdateChecker.class) {
                if (instance == null) {
                    instance = new SoftUpdateChecker(ctx);
                }
            }
        }

        return instance;
    }

    /**
     * Only drops the singleton, so existing holders can still use this object and its list.
     */
    public void release() {
        instance = null;
    }

    /**
     * Besides creating the request and version helpers, this picks the language and region ids.
     * Chinese with country TW or HK gets its own language id with the default region. Other
     * Chinese uses the ZH id for both. Any other language uses its own id with the default region.
     */
    private void initLanguage() {
        requestClient = HttpRequestManager.getInstance(context);
        upgradeApi = new UpgradeService(context);
        localFileHelper = new SoftwareVersionHelper(context);
        appBit = DeviceUtils.getAppBit();
        if (LanguageUtils2.getLanguage().equalsIgnoreCase("zh")) {
            if (LanguageUtils2.getCountry().equalsIgnoreCase("TW")) {
                languageCode = AndroidToLan.getLanId(LanguageCode.TW);
                regionCode = AndroidToLan.getLanId(LanguageCode.DEFAULT_LANGUAGE);
            } else if (LanguageUtils2.getCountry().equalsIgnoreCase("HK")) {
                languageCode = AndroidToLan.getLanId(LanguageCode.HK);
                regionCode = AndroidToLan.getLanId(LanguageCode.DEFAULT_LANGUAGE);
            } else {
                languageCode = AndroidToLan.getLanId(LanguageCode.ZH);
                regionCode =languageCode;
            }
        } else {
            languageCode = AndroidToLan.getLanId(LanguageUtils2.getLanguage());
            regionCode = AndroidToLan.getLanId(LanguageCode.DEFAULT_LANGUAGE);
        }
    }

    /**
     * 初始化 任务参数
     *
     * @param serialNo
     * @param curSoftId
     * @param checkOnly
     */
    public void startQuery(String serialNo, String curSoftId, boolean checkOnly) {
        this.checkOnly = checkOnly;
        if (softList != null) {
            softList.clear();
        } else {
            softList = new ArrayList<>();
        }

        this.serialNo = serialNo;
        softPackageId = curSoftId;
        sendRequest(11);

    }

    public void queryLatest(String serialNo, String curSoftId) {
        startQuery(serialNo, curSoftId, false);
    }

    /**
     * 发送网络请求,参数：request 请求的标志
     */
    public void sendRequest(int request) {
        requestClient.request(request, true, this);

    }

    /**
     * Builds the result for the given request id. That result, or null, is what onSuccess later
     * receives.
     */
    @Override
    public Object doInBackground(int requestId) throws HttpException
    {
        X431PadDtoSoft notUpgradeSoft = null;
        switch (requestId)
        {
            case 10:
                LatestPublicSoftsResponse response = upgradeApi.queryLatestPublicSofts(serialNo, languageCode, regionCode);
                if ((null == response) || (0 != response.getCode())) {
                    return null;
                } else {
                    List<X431PadDtoSoft> publicList = response.getX431PadSoftList();
                    if (null != publicList && publicList.size() > 0) {
                        for (X431PadDtoSoft soft : publicList) {
                            // Takes the first entry whose package ID contains DOWNLOADBIN_. If its
                            // version is not newer than the local firmware version, the whole
                            // request returns null.
                            if (null != soft
                                    && (soft.getSoftPackageID()
                                    .equals("DOWNLOADBIN_TDrive_A") || soft
                                    .getSoftPackageID().contains("DOWNLOADBIN_"))) {

                                // 与本地的版本比较
                                String oldVersion = localFileHelper.getFirmwareVersion();
                                boolean newThenOld = StringUtils2.isNewerVersion(soft.getVersionNo(),
                                        oldVersion);
                                if (!newThenOld) {
                                    Logger.log(logTag, SoftUpdateChecker.class.getSimpleName()
                                            + " current downloadbin version is new");
                                    return null;
                                }

                                soft.setUrl(
                                        "http://downloads.example/public/downloadPublicSoftWsNew.action?"); // public
                                // Type 2 sends this entry down the verify-and-delete install
                                // branch in SoftDownloadManager2.
                                soft.setType(2);
                                soft.setMust(true);

                                notUpgradeSoft = soft;
                                break;

                            }

                        }
                        return notUpgradeSoft;
                    } else {
                        return null;
                    }
                }

            case 11:
                LatestDiagSoftsResponse diagResponse = null;
                // An exception here is printed and treated like a null response. It ends in the
                // no-matching-software return below.
                try {
                    diagResponse = upgradeApi.queryLatestDiagSoftsEzDiag(serialNo, languageCode,appBit);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                Log.e("jdoe", diagResponse != null ? "queryLatestDiagSofts=" + diagResponse.toString() : "queryLatestDiagSofts is null");

                if ((null == diagResponse) || (0 != diagResponse.getCode())) {
                    MessageBean messageBean = new MessageBean();
                    messageBean.setErrorMsg("message = 获取软件列表失败");
                    StatisticsUtils.click("key_check_download_failed", messageBean);
                    Logger.logError("pkent", "获取软件列表失败");
                } else {
                    List<X431PadDtoSoft> diagList = diagResponse.getX431PadSoftList();
                    List<X431PadDtoSoft> needUpdateList = new ArrayList<>();
                    if (null != diagList && diagList.size() > 0) {
                        for (X431PadDtoSoft soft : diagList) {
                            if (fetchAll) {
                                String oldVersion = localFileHelper.queryDiagSoftVersion(serialNo,
                                        soft.getSoftPackageID(), soft.getLanId());
                                soft.setMaxOldVersion(oldVersion);
                                if (StringUtils2.isNewerVersion(soft.getVersionNo(), oldVersion)) {
                                    soft.setChecked(true);
                                } else {
                                    soft.setChecked(false);
                                }
                                // Type 3 sends entries down the unzip install branch in
                                // SoftDownloadManager2.
                                soft.setType(3);
                                soft.setUrl("https://downloads.example/diagpointdown");
                                if (soft.isChecked()) {
                                    needUpdateList.add(soft);
                                }
                            } else {
                                // Only the first entry whose ID equals softPackageId is used, and
                                // returning here ends the loop. For example, an installed version
                                // older than the server's makes the entry checked, and it is
                                // returned.
                                if (soft.getSoftPackageID().equals(softPackageId)) {
                                    String oldVersion = localFileHelper.queryDiagSoftVersion(serialNo,
                                            soft.getSoftPackageID(), soft.getLanId());
                                    soft.setMaxOldVersion(oldVersion);
                                    soft.setType(3);
                                    soft.setUrl("https://downloads.example/diagpointdown");
                                    if (StringUtils2.isNewerVersion(soft.getVersionNo(), oldVersion)) {
                                        soft.setChecked(true);
                                    } else {
                                        soft.setChecked(false);
                                    }
                                    if (checkOnly && !soft.isChecked()) {
                                        MessageBean messageBean = new MessageBean();
                                        messageBean.setErrorMsg("message = 已经是最高版本");
                                        StatisticsUtils.click("key_check_download_failed", messageBean);
                                        Logger.logError("pkent", "已经是最高版本");
                                        return null;
                                    }
                                    return soft;
                                }
                            }

                        }
                        // In fetchAll mode the list is returned even when it is empty, so
                        // onSuccess posts event 17 with nothing added.
                        if (fetchAll) {
                            return needUpdateList;
                        }
                    }
                }
                // Reached for a bad or missing response, an empty list, or no matching ID. Each
                // case is logged and recorded under the same statistics key before returning null.
                MessageBean messageBean = new MessageBean();
                messageBean.setErrorMsg("message = 没有对应的软件");
                StatisticsUtils.click("key_check_download_failed", messageBean);
                Logger.logError("pkent", "没有对应的软件");
                return null;
            default:
                break;
        }
        return null;
    }

    @Override
    public void onSuccess(int requestId, Object result)
    {

        switch (requestId)
        {
            case 10:
                // 继续查询 一般的软件
                if (null != result) {
                    // Locks on the list object itself, the same one that startQuery clears and
                    // postResult sends out.
                    synchronized (softList) {
                        softList.add((X431PadDtoSoft) result);
                    }
                }
                // The firmware-only package ID finishes after request 10 with event 17, even when
                // no firmware entry was added.
                if (softPackageId.equalsIgnoreCase("DOWNLOADBIN_TDrive_A")) {
                    postResult(17);
                    return;
                }
                sendRequest(11);
                break;

            case 11:
                if (null != result) {
                    synchronized (softList) {
                        if (fetchAll) {
                            // The cast depends on fetchAll having the same value here as when
                            // doInBackground built the result.
                            softList.addAll((List<X431PadDtoSoft>) result);
                        } else {
                            X431PadDtoSoft soft = (X431PadDtoSoft) result;
                            softList.add(soft);
                        }
                    }
                    postResult(17);
                } else {
                    postResult(18);
                }
                break;

            default:
                break;
        }
    }

    /**
     * A failed firmware check does not end the query; it still moves on to request 11.
     */
    @Override
    public void onFailure(int requestId, int state, Object result)
    {

        switch (requestId)
        {
            case 10:
                sendRequest(11);
                break;
            case 11:
                postResult(18);
                break;
            default:
                break;
        }

    }

    /**
     * 通过EventBus 发送结果信息
     *
     * @param type
     */
    private void postResult(int type) {
        // Posts the shared softList itself, so a later startQuery clear changes what receivers
        // hold.
        CommonEvent event = new CommonEvent();
        event.setEventType(type);
        event.setSuccessful(true);
        event.setData(softList);
        EventBus.getDefault().post(event);
    }
}
