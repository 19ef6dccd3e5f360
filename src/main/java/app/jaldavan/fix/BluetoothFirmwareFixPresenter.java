/*
 * Looks up the newest firmware package for a device serial number and reports the outcome on the
 * default EventBus. A caller gets the single instance, then calls requestFirmware, which saves the
 * serial number and package id and passes this object to DownloadTaskManager as the listener for
 * request code 10. doInBackground asks SoftUpdateClient for the latest version and wraps it in an
 * X431PadDtoSoft. onSuccess stores that entry in softList and posts event 17, while an empty
 * result or onFailure posts 18. release clears the list and drops the instance.
 */
package app.jaldavan.fix;

import android.content.Context;

import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.upgrade.model.LatestBTFirwareResponse;
import com.renvenix.framework.network.http.HttpException;
import com.evratix.baseproject.eventbus.CommonEvent;

import app.download.task.DownloadListener2;
import app.download.task.DownloadTaskManager;
import app.diagnose.software.SoftwareListManager;
import app.util.sparse.LanguageCode;
import app.printer2.lang.LanguageUtils2;
import diag.soft.remote.SoftUpdateClient;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class BluetoothFirmwareFixPresenter implements DownloadListener2 {


    private List<X431PadDtoSoft> softList;
    private String tag = SoftwareListManager.class.getSimpleName();
    private DownloadTaskManager requestManager;
    /**
     * Shared instance; release sets it to null so the next getInstance call builds a new presenter
     * with the context given then.
     */
    private static BluetoothFirmwareFixPresenter instance;
    private Context context;
    private String serialNumber;
    private String displayName;
    private String shortDisplayName;
    private SoftUpdateClient repository;
    /**
     * Default used until requestFirmware replaces it.
     */
    private String softPackageId = "BLE_OTA";//升级包ID

    private BluetoothFirmwareFixPresenter(Context context) {
        this.context = context;
        softList = new ArrayList<X431PadDtoSoft>();
        initLocaleKeys();
    }
    /**
     * The method is synchronized and also locks the class inside, so only one presenter exists at
     * a time; a context passed after the first call is ignored.
     */
    public static synchronized BluetoothFirmwareFixPresenter getInstance(Context context) {
        if (instance == null) {
            synchronized(BluetoothFirmwareFixPresenter.class) {
                if (instance == null)
                    instance = new BluetoothFirmwareFixPresenter(context);
            }
        }
        return instance;
    }

    /**
     * Picks the language name sent with every version query: the TW name for zh with country TW,
     * the HK name for zh with HK, the ZH name for other zh locales, and the current language's own
     * name for every other language. shortDisplayName is the EN name except for plain zh, where it
     * equals displayName.
     */
    private void initLocaleKeys() {
        requestManager = DownloadTaskManager.getInstance(context);
        repository = new SoftUpdateClient(context);
        if (LanguageUtils2.getLanguage().equalsIgnoreCase("zh")) {
            if (LanguageUtils2.getCountry().equalsIgnoreCase("TW")) {
                displayName = LanguageUtils2.getLanguageName(LanguageCode.TW);
                shortDisplayName = LanguageUtils2.getLanguageName(LanguageCode.EN);
            } else if (LanguageUtils2.getCountry().equalsIgnoreCase("HK")) {
                displayName = LanguageUtils2.getLanguageName(LanguageCode.HK);
                shortDisplayName = LanguageUtils2.getLanguageName(LanguageCode.EN);
            } else {
                displayName = LanguageUtils2.getLanguageName(LanguageCode.ZH);
                shortDisplayName = displayName;
            }
        } else {
            displayName = LanguageUtils2.getLanguageName(LanguageUtils2.getLanguage());
            shortDisplayName = LanguageUtils2.getLanguageName(LanguageCode.EN);
        }
    }

    private void postEvent(int msgCode) {
        CommonEvent<List<X431PadDtoSoft>> event = new CommonEvent<>();
        event.setEventType(msgCode);
        // Every event is flagged successful, including code 18, so listeners tell success from
        // failure by the event type.
        event.setSuccessful(true);
        event.setData(softList);
        EventBus.getDefault().post(event);
    }

    /**
     * After release, getInstance builds a fresh presenter, which starts with an empty list and the
     * default package id.
     */
    public void release() {
        if (softList != null)
            softList.clear();
        instance = null;
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        // serialNumber and softPackageId come from the last requestFirmware call, so that method
        // must run before the task manager calls this.
        LatestBTFirwareResponse updateVer = repository
                .queryMaxVersionForMobileApp(serialNumber, displayName, softPackageId);
        // A missing response, or one without a max version, yields null, which onSuccess turns
        // into event 18.
        if (updateVer != null && updateVer.getAppSoftSoftMaxVersion() != null) {
            // The soft name, file name and package id all reuse softPackageId, and type 4 and the
            // must flag are fixed for every entry; only the version number and detail id come from
            // the response.
            X431PadDtoSoft item = new X431PadDtoSoft();
            item.setSoftPackageID(softPackageId);
            item.setFileName(softPackageId);
            item.setSoftName(softPackageId);
            item.setUrl("https://download.example/public/downloadPublicSoftWs.action");
            item.setType(4);
            item.setMust(true);
            item.setVersionNo(updateVer.getAppSoftSoftMaxVersion().getVersionNo());
            item.setVersionDetailId(updateVer.getAppSoftSoftMaxVersion().getVersionDetailId());
            return item;
        }
        return null;
    }

    public void startRequest(int requestCode) {
        // true is passed for every request, and this presenter is the listener that supplies
        // doInBackground and receives onSuccess or onFailure.
        requestManager.downloadWithCheck(requestCode, true, this);
    }

    public void requestFirmware(String serialNumber, String softPackageId) {
        this.serialNumber = serialNumber;
        this.softPackageId = softPackageId;
        // 10: firmware version query
        startRequest(10);
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // 18: update query failed
        postEvent(18);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // Each successful query replaces the contents of softList with the newest entry.
        if (requestCode == 10) {
            if (result != null) {
                // softList is normally set by the constructor; this rebuilds it if it is null, so
                // there is a non-null object to lock on.
                if (softList == null)
                    softList = new ArrayList<X431PadDtoSoft>();
                // The lock is on the list itself, so other code that locks the same list sees the
                // clear and the add together.
                synchronized (softList) {
                    softList.clear();
                    softList.add((X431PadDtoSoft) result);

                }
                // 17: update query succeeded
                postEvent(17);
            } else {
                postEvent(18);
            }
        }
    }

}
