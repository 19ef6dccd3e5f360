/*
 * Looks up the diagnostic software packages available for a device serial number and reports the
 * outcome on the event bus as a CommonEvent of type 17 or 18 that carries the shared softList. A
 * caller first runs queryDownloadList, querySoftware or queryUpgrade. These reset softList, store
 * the serial number and package id, and hand a request type to DownloadTaskManager, which then
 * calls back doInBackground, onSuccess or onFailure on this listener. Request type 12 posts a JSON
 * query through Retrofit on the io scheduler and filters the answer on the main thread, keeping
 * entries whose package id matches the mapped stored id. Types 10 and 11 only record failure
 * statistics in doInBackground, while onSuccess and onFailure chain type 10 into 11 and post the
 * final event.
 */
package app.diagnose.software;

import android.content.Context;
import android.util.Log;

import com.renvenix.diagnose.module.diagnose.model.CarIconCloudData;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.framework.network.http.HttpException;
import com.google.gson.Gson;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.common.bean.CarListInfo;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.MLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

import com.renvenix.common.tools.LaunchUtils;
import app.download.task.DownloadListener2;
import app.download.task.DownloadTaskManager;
import app.util.sparse.LanguageCode;
import app.printer2.lang.LanguageUtils2;
import com.renvenix.diagnosemodule.utils.AndroidToLan;
import diag.soft.remote.SoftApiService;
import diag.soft.remote.SoftUpdateClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A single shared instance, so serialNo, softPackageId and softList are state shared between the
 * query methods and the later asynchronous callbacks, and a new query overwrites the state of the
 * one before it.
 */
public class SoftwareListManager
                        implements
                        DownloadListener2 {
    private String tag = SoftwareListManager.class.getSimpleName();
    private static SoftwareListManager instance;
    private Context context;
    private SoftUpdateClient softwareRepo;
    /**
     * Private and only assigned here, so it stays false and a type 11 result in onSuccess is cast
     * to one X431PadDtoSoft rather than to a list.
     */
    private boolean appendMode = false;
    private boolean checkUpgrade = false;
    /**
     * Null until the first query method runs; onSuccess synchronizes on it, so it must have been
     * created before a callback arrives.
     */
    private List<X431PadDtoSoft> softList;
    private DownloadTaskManager requestSender;
    private String softPackageId;
    /**
     * The default "32" is replaced in initServices by the value from DeviceUtils.getAppBit.
     */
    public String appBit = "32";
    private SoftwareVersionHelper versionHelper;
    private String serialNo;
    /**
     * Both language ids are chosen once from the system locale in initServices and are not changed
     * afterwards.
     */
    private String primaryLanguage;
    private String secondaryLanguage;

    private SoftwareListManager(Context ctx) {
        context = ctx;
        initServices();
    }

    /**
     * 获取此软件列表管理器的实例。
     */
    public synchronized static SoftwareListManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (SoftwareListManager.class) {
                if (instance == null) {
                    instance = new SoftwareListManager(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * For zh with country TW, the TW id comes first and EN second; zh-HK gives HK then EN; any
     * other zh country gives ZH for both; any non-zh language gives its own id, then EN.
     */
    private void initServices() {
        requestSender = DownloadTaskManager.getInstance(context);
        softwareRepo = new SoftUpdateClient(context);
        versionHelper = new SoftwareVersionHelper(context);
        appBit = DeviceUtils.getAppBit();
        String deviceLanguage = LanguageUtils2.getLanguage();//获取系统语言
        if (deviceLanguage.equalsIgnoreCase("zh")) {
            String countryCode = LanguageUtils2.getCountry();
            if (countryCode.equalsIgnoreCase("TW")) {
                primaryLanguage = AndroidToLan
                        .getLanId(LanguageCode.TW);
                secondaryLanguage = AndroidToLan
                        .getLanId(LanguageCode.EN);
            } else if (countryCode.equalsIgnoreCase("HK")) {
                primaryLanguage = AndroidToLan
                        .getLanId(LanguageCode.HK);
                secondaryLanguage = AndroidToLan
                        .getLanId(LanguageCode.EN);
            } else {
                primaryLanguage = AndroidToLan
                        .getLanId(LanguageCode.ZH);
                secondaryLanguage = primaryLanguage;
            }
        } else {
            primaryLanguage = AndroidToLan
                    .getLanId(LanguageUtils2.getLanguage());
            secondaryLanguage = AndroidToLan
                    .getLanId(LanguageCode.EN);
        }
    }

    // event type 17: list query succeeded, 18: list query failed
    private void postEvent(int eventType) {
        CommonEvent<List<X431PadDtoSoft>> commonEvent = new CommonEvent<>();
        commonEvent.setEventType(eventType);
        commonEvent.setSuccessful(true);
        commonEvent.setData(softList);
        EventBus.getDefault().post(commonEvent);
    }

    @Override
    public Object doInBackground(int requestType) throws HttpException {
        switch (requestType) {
            case 10:
            case 11:
                Log.e("lanfeng", "queryLatestDiagSofts is null");
                MessageBean messageBean = new MessageBean();
                messageBean.setErrorMsg("message = 获取软件列表失败");
                StatisticsUtils.click("key_check_download_failed", messageBean);
                MLog.e("qdd", "获取软件列表失败");
                MessageBean messageBean2 = new MessageBean();
                messageBean2.setErrorMsg("message = 没有对应的软件");
                StatisticsUtils.click("key_check_download_failed", messageBean2);
                MLog.e("qdd", "没有对应的软件");
                break;
            case 12:
               queryLatestSoftware(serialNo);
                break;
        }
        return null;
    }


    /**
     * These static accessors let the anonymous Observer in queryLatestSoftware reach the fields
     * and postEvent of the outer instance.
     */
    public static String getSoftPackageId(SoftwareListManager softwareListManager) {
        return softwareListManager.softPackageId;
    }

    public static List getSoftList(SoftwareListManager softwareListManager) {
        return softwareListManager.softList;
    }

    public static void postEventOf(SoftwareListManager softwareListManager, int status) {
        softwareListManager.postEvent(status);
    }

    public void queryLatestSoftware(String sn) {
        SoftApiService apiService = HttpClientModule.getRetrofit().create(SoftApiService.class);
        // The body holds the serial number, the current language id and the cloud app type,
        // serialized by Gson as UTF-8 JSON.
        CarListInfo carListInfo = new CarListInfo();
        carListInfo.setSn(sn);
        carListInfo.setLanType(AndroidToLan.getLanId());
        carListInfo.setAppType(DeviceUtils.getCloudAppType());
        Gson gson = new Gson();
        String json = gson.toJson(carListInfo);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The network call runs on the io scheduler and the callbacks run on the Android main
        // thread, so softList is filled on the main thread.
        apiService
                .getNewAppSoftList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarIconCloudData>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull CarIconCloudData carIconCloudData) {
                        if (carIconCloudData != null && carIconCloudData.getResult() != null) {
                            // A response with no result posts event 18; an empty or null list, or
                            // no matching package, posts event 17 with the empty list.
                            List<X431PadDtoSoft> softs = carIconCloudData.getResult().getAppSoftInfoList();
                            if (softs == null || softs.isEmpty()) {
                                postEventOf(SoftwareListManager.this, 17);
                                return;
                            }
                            for (X431PadDtoSoft soft : softs) {
                                // Each entry whose package id equals the stored id after
                                // LaunchUtils.mapCarBrand is appended, and event 17 is posted once
                                // per match. For example, two matching entries post two events,
                                // and the second one carries both entries.
                                if (soft.getSoftPackageID().equals(LaunchUtils.mapCarBrand(getSoftPackageId(SoftwareListManager.this)))) {
                                    getSoftList(SoftwareListManager.this).add(soft);
                                    postEventOf(SoftwareListManager.this, 17);
                                }
                            }
                            // With no match the list stays empty, and this single event 17 reports
                            // the empty result.
                            if (getSoftList(SoftwareListManager.this).isEmpty()) {
                                postEventOf(SoftwareListManager.this, 17);
                            }
                        } else {
                            postEventOf(SoftwareListManager.this, 18);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network or parse errors post event 18 with the list as the query method
                        // left it, which is empty.
                        postEventOf(SoftwareListManager.this, 18);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only the static reference is dropped; the next getInstance builds a new manager and runs
     * initServices again.
     */
    public void clearInstance() {
        instance = null;
    }

    /**
     * Passing this object as listener is how DownloadTaskManager comes to call doInBackground,
     * onSuccess and onFailure for the given type.
     */
    public void requestData(int requestType) {
        requestSender.downloadWithCheck(requestType, true, this);
    }

    /**
     * Same as queryDownloadList with checkUpgrade set to false.
     */
    public void querySoftware(String serialNo, String softPackageId) {
        queryDownloadList(serialNo, softPackageId, false);
    }

    /**
     * Resets state in the same way as queryDownloadList but issues type 11, which in
     * doInBackground only records failure statistics.
     */
    public void queryUpgrade(String serialNo, String softPackageId, boolean checkUpgrade) {
        this.checkUpgrade = checkUpgrade;
        if (softList != null) {
            softList.clear();
        } else
            softList = new ArrayList<X431PadDtoSoft>();
        this.serialNo = serialNo;
        this.softPackageId = softPackageId;
        requestData(11);
    }

    /**
     * softList must be emptied and the serial number and package id stored before requestData,
     * because the type 12 path reads them when the callback runs.
     */
    public void queryDownloadList(String serialNo, String softPackageId, boolean checkUpgrade) {
        this.checkUpgrade = checkUpgrade;
        if (softList != null) {
            softList.clear();
        } else
            softList = new ArrayList<X431PadDtoSoft>();
        this.serialNo = serialNo;
        this.softPackageId = softPackageId;
        requestData(12);
    }

    @Override
    public void onFailure(int requestType, int errCode, Object message) {
        switch (requestType) {
            case 10:
                requestData(11);
                break;
            case 11:
                postEvent(18);
                break;
        }
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        switch (requestType) {
            case 10:
                if (result != null) {
                    synchronized (softList) {
                        softList.add((X431PadDtoSoft) result);
                    }
                }
                // softPackageId must be non-null here, as stored by the query methods; only this
                // exact package id ends the chain after type 10.
                if (softPackageId.equalsIgnoreCase("DOWNLOADBIN_TDrive_A")) {

                    postEvent(17);
                } else {
                    requestData(11);
                }
                break;
            case 11:
                if (result != null) {
                    synchronized (softList) {
                        if (appendMode) {
                            softList.addAll((List<X431PadDtoSoft>) result);
                        } else {
                            X431PadDtoSoft soft = (X431PadDtoSoft) result;
                            softList.add(soft);
                        }
                    }
                    postEvent(17);
                } else {
                    postEvent(18);
                }
                break;
        }
    }
}
