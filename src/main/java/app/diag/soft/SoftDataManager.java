package app.diag.soft;

import android.util.Pair;
import com.evratix.thinksnsplus.base.AppApplication;

import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.bean.DeviceListBean;
import com.evratix.common.utils.NetUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;

import org.simple.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config2.PathUtils;
import app.config2.StringUtils2;
import diagnose.cloud.CloudRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The diagnosis software of the serial numbers as the screens show it: the lists of the last loaded serial number
 * (kept in CarIconManager's table), their load from the server, the user's devices, and the software downloads.
 * Events (CommonEvent): 128 local list changed, 129 list loaded from the server (data: Pair of carIconList and
 * pendingCarIcons), 132 a download was unpacked, 144 device list loaded.
 */
public class SoftDataManager {
    private static SoftDataManager instance;
    /** 102 loading, 103 loaded, 104 load failed, 105 not loaded / no network (a click loads it again). */
    public int loadStatus = 105;
    /** Filled by LaunchPresenterMembersInjector. */
    public CloudRepository softRepository;
    /** All software of the serial number last loaded. */
    public List<CarIcon> carIconList = new ArrayList<>();
    /** Bought software still to download or update. */
    public List<CarIcon> pendingCarIcons = new ArrayList<>();
    public List<CarIcon> unpurchasedCarIcons = new ArrayList<>();
    /** The user's diagnosis devices, the TPMS devices among them, and the bound TPMS guns. */
    public List<DeviceListBean> deviceList = new ArrayList<>(), tpmsDeviceList = new ArrayList<>(), filteredDevices = new ArrayList<>();

    public static synchronized SoftDataManager getInstance() {
        if (instance == null) {
            instance = new SoftDataManager();
            AppApplication.AppComponentHolder.getAppComponent().inject(instance);
        }
        return instance;
    }

    private CarIconManager icons() {
        return CarIconManager.getInstance(BaseApplication.getContext());
    }

    private static void post(int type, boolean successful, Object data) {
        CommonEvent<Object> event = new CommonEvent<>();
        event.setEventType(type);
        event.setSuccessful(successful);
        event.setData(data);
        EventBus.getDefault().post(event);
    }

    /** The software of the area; the whole list for CarIconManager.allAreaName. */
    public List<CarIcon> filterByArea(List<CarIcon> all, String area) {
        if (all == null || CarIconManager.allAreaName.equalsIgnoreCase(area)) return all;
        List<CarIcon> list = new ArrayList<>();
        for (CarIcon icon : all) {
            if (area != null && area.equalsIgnoreCase(icon.getAreaId())) list.add(icon);
        }
        return list;
    }

    public List<CarIcon> queryCarIconsBySn(String serialNo) {
        return icons().queryCarIcons(serialNo);
    }

    /** The vehicle software of the serial number (no reset software). */
    public List<CarIcon> getCarIcons(String serialNo) {
        List<CarIcon> list = new ArrayList<>();
        for (CarIcon icon : queryCarIconsBySn(serialNo)) {
            if (!"RESET".equalsIgnoreCase(icon.getAreaId())) list.add(icon);
        }
        return list;
    }

    /** The maintenance (reset) software of the serial number. */
    public List<CarIcon> queryCarIconsTypeBySn(String serialNo) {
        List<CarIcon> list = new ArrayList<>();
        for (CarIcon icon : queryCarIconsBySn(serialNo)) {
            if ("RESET".equalsIgnoreCase(icon.getAreaId())) list.add(icon);
        }
        return list;
    }

    public List<CarIcon> queryCarIconsByPurchase(String serialNo, boolean purchased) {
        List<CarIcon> list = new ArrayList<>();
        for (CarIcon icon : queryCarIconsBySn(serialNo)) {
            if ("1".equals(icon.getIsPurchased()) == purchased) list.add(icon);
        }
        return list;
    }

    public List<CarIcon> getCachedCarIcons() {
        return carIconList;
    }

    /** Fills the lists from the stored software of the serial number. */
    public void loadCarIconsLocal(String serialNo) {
        carIconList = queryCarIconsBySn(serialNo);
        pendingCarIcons = new ArrayList<>();
        unpurchasedCarIcons = new ArrayList<>();
        for (CarIcon icon : carIconList) {
            if (!"1".equals(icon.getIsPurchased())) unpurchasedCarIcons.add(icon);
            else if (!icon.getIsDownload() || StringUtils2.isNewerVersion(icon.getVersionNo(), icon.getMaxversion())) pendingCarIcons.add(icon);
        }
    }

    /** Shows the stored list at once, then loads the serial number's list from the server. */
    public void loadAndPostCars(String serialNo) {
        loadCarIconsLocal(serialNo);
        loadAllCars(serialNo);
    }

    /** Loads the software list of the serial number from the server, stores it and posts 129. */
    public void loadAllCars(String serialNo) {
        if (serialNo == null || serialNo.isEmpty()) {
            loadStatus = 104;
            return;
        }
        loadStatus = 102;
        softRepository.getCarIcon(serialNo).subscribeOn(Schedulers.io())
                .doOnNext(result -> {
                    if (result.getData() != null && result.getData().getList() != null) icons().saveSoftList(result.getData().getList(), serialNo);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loadCarIconsLocal(serialNo);
                    loadStatus = 103;
                    post(129, true, Pair.create(carIconList, pendingCarIcons));
                }, e -> {
                    loadStatus = NetUtils.netIsConnected(BaseApplication.getContext()) ? 104 : 105;
                    post(129, false, null);
                });
    }

    /** The stored software changed (e.g. bought): the lists are read again and 128 posted. */
    public void refreshSofts(String serialNo) {
        loadCarIconsLocal(serialNo);
        post(128, true, null);
    }

    /** Loads the user's devices and bound TPMS guns, then posts 144. */
    public void loadSnListAndNotify() {
        softRepository.getDeviceSnList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getData() != null && result.getData().getList() != null) deviceList = result.getData().getList();
                    post(144, true, deviceList);
                }, Throwable::printStackTrace);
        softRepository.getTpmsDeviceList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> filteredDevices = result.getData() != null ? result.getData() : Collections.emptyList(), Throwable::printStackTrace);
    }

    /** Downloads the newest version of the software as a new task (an earlier task of it is removed). */
    public void startCarIconDownload(CarIcon icon, String serialNo, DownloadListener listener) {
        DownloadTask old = OkDownload.getInstance().getTask(serialNo + icon.getVersionDetailId());
        if (old != null) old.remove();
        resumeCarIconDownload(icon, serialNo, listener);
    }

    /**
     * Goes on with the software's download task (tag serial number + versionDetailId), or starts one. Once unpacked,
     * the package folder ZipDecode unpacked it into is recorded (CarIconManager.installIcons) and 132 posted.
     */
    public void resumeCarIconDownload(CarIcon icon, String serialNo, DownloadListener listener) {
        String tag = serialNo + icon.getVersionDetailId();
        DownloadTask task = OkDownload.getInstance().getTask(tag);
        if (task == null) {
            String version = StringUtils2.isEmpty(icon.getMaxversion()) ? icon.getVersionNo() : icon.getMaxversion();
            task = OkDownload.request(tag, OkGo.<File>get(icon.getDownloadLink())).folder(PathUtils.getDownloadDir())
                    .fileName(icon.getSoftPackageId() + "_" + version + ".zip").sn(serialNo).needUnzip(true)
                    .version(version).softPackId(icon.getSoftPackageId()).extra1(serialNo)
                    .register(new DownloadListener(SoftDataManager.class.getName()) {
                        @Override public void onStart(Progress progress) {}
                        @Override public void onProgress(Progress progress) {}
                        @Override public void onError(Progress progress) {}
                        @Override public void onFinish(File file, Progress progress) {}
                        @Override public void onRemove(Progress progress) {}
                        @Override public void startUnZip(Progress progress) {}
                        @Override public void startProgress(Progress progress, int progress1, int total) {}
                        @Override public void zipFail(Progress progress) {}

                        @Override
                        public void zipFinish(Progress progress) {
                            icons().installIcons(PathUtils.getSoftPath(serialNo, true) + File.separator + progress.softPackId, serialNo);
                            loadCarIconsLocal(serialNo);
                            post(132, true, null);
                        }
                    }).save();
        }
        if (listener != null) task.register(listener);
        task.start();
    }

    /** Downloads the Bluetooth firmware file at the url. */
    public void downloadBlueSoft(String url, DownloadListener listener) {
        DownloadTask task = OkDownload.getInstance().getTask(url);
        if (task == null) task = OkDownload.request(url, OkGo.<File>get(url)).folder(PathUtils.getDownloadDir()).save();
        task.register(listener).start();
    }

    /** The software sorted hot models first, then by name. */
    public static List<X431PadDtoSoft> sortSofts(List<X431PadDtoSoft> softs) {
        List<X431PadDtoSoft> list = new ArrayList<>(softs);
        Collections.sort(list, (a, b) -> a.getHotModel() != b.getHotModel() ? b.getHotModel() - a.getHotModel()
                : String.valueOf(a.getSoftName()).compareToIgnoreCase(String.valueOf(b.getSoftName())));
        return list;
    }
}
