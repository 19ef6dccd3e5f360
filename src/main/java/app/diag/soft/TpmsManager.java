/*
 * Checks whether TPMS diagnostic software can be used for a device serial number and prepares it
 * for launch. checkTpms looks for a local install first; otherwise it asks the cloud repository
 * for the latest TPMS package and records it through saveTpmsIcon, so the icon store gains an
 * entry. openDiagnose then loads that icon and starts the software selection. All icon reads and
 * writes go through the imported CarIconManager, which shadows the class of the same name in this
 * package.
 */
package app.diag.soft;

import android.app.Activity;

import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnosemodule.utils.AndroidToLan;
import com.renvenix.feedback.model.SoftMaxVersionResponse;
import com.renvenix.framework.network.http.HttpException;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.fenrerix.video.R;

import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import app.diag.datastream.AppUtils;
import app.devicelist.DiagLauncher;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.printer2.lang.LanguageUtils2;
import diagnose.cloud.CloudRepository;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class TpmsManager {

    private static final int STATUS_OK = 0;
    private static final int STATUS_ERROR = -2;
    /**
     * Built during class initialization, and the constructor asks the application component for
     * injection, so that component must exist before TpmsManager is first touched.
     */
    private static TpmsManager instance = new TpmsManager();
    public DiagnoseResult result;
    @Inject
    public CloudRepository launchRepository;

    public TpmsManager() {
        AppApplication.AppComponentHolder.getAppComponent().inject(this);

        result = new DiagnoseResult();
    }

    public static TpmsManager getInstance() {
        return instance;
    }

    /**
     * Returns a new result on each call and leaves the result field untouched. Codes: 2 when TPMS
     * is installed or was found on the server; 1 when installed and StringUtils2.isNewerVersion
     * holds for the local version against the max version; -4 with "TPMS NO FOUND" when the server
     * reply lacks a successful package; -3 on an exception.
     */
    public DiagnoseResult checkTpms(String sn, Activity activity) {
        DiagnoseResult result = new DiagnoseResult();

        CarIconManager.getInstance(BaseApplication.getContext()).loadIcon(sn, "TPMS");
        try {
            //这个判断是否本地有tpms软件
            if (FormatUtils.isSoftInstalled(activity, "TPMS")) {
                MLog.d("bob", "进入诊断");
                result.code = 2;
                CarIcon carIcon = CarIconManager.getInstance(BaseApplication.getContext()).getCarIcon(sn, "TPMS");
                if (StringUtils2.isNewerVersion(carIcon.getVersionNo(), carIcon.getMaxversion())) {
                    result.code = 1;
                }
            } else {
                //这个判断服务器是否有tpms软件可以下载安装并进入诊断
                String region = String.valueOf(AndroidToLan.getLanId(LanguageUtils2.getLanguage()));
                // Synchronous call whose reply is used directly; the region is the numeric
                // language ID turned into a string.
                SoftMaxVersionResponse response = launchRepository.getOrderService().getUpgradeApi().querySoftLatestInfoByName(sn, "TPMS", region, "1001");
                // All three conditions must hold; a null reply, a missing package or a failed
                // success flag falls to the -4 branch.
                if (response != null && response.getSoftMaxVersionByName() != null && response.isSuccess()) {
                    MLog.d("bob", "查询tpms成功进入诊断");
                    saveTpmsIcon(sn, response.getSoftMaxVersionByName());
                    result.code = 2;
                } else {
                    result.code = -4;
                    result.message = "TPMS NO FOUND";
                }
            }
        } catch (HttpException e) {
            // HttpException gives -3 with no message; the following catch also gives -3 but adds
            // the localized connection-failure text.
            e.printStackTrace();
            result.code = -3;
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
            result.code = -3;
            result.message = BaseApplication.getContext().getString(R.string.connect_failuer_toast);
        }
        return result;
    }

    /**
     * Upserts the icon for this serial and package ID. An existing entry only gets its version and
     * version-detail ID updated and is written back; otherwise a new CarIcon is filled from the
     * server record and inserted.
     */
    public void saveTpmsIcon(String serialNo, X431PadDtoSoft softMaxVersionByName) {
        //判断本地是否存在匹配的数据
        CarIcon iconx = CarIconManager.getInstance(BaseApplication.getContext()).getCarIcon(serialNo, softMaxVersionByName.getSoftPackageID());
        if (iconx != null) {
            // The version gets a "V" prefix only when it is missing, as in the insert path below,
            // so both "1.0" and "V1.0" are stored as "V1.0".
            String versionNo = softMaxVersionByName.getVersionNo();
            iconx.setVersionNo(versionNo != null && versionNo.startsWith("V") ? versionNo : "V" + versionNo);
            iconx.setVersionDetailId(softMaxVersionByName.getVersionDetailId());
            CarIconManager.getInstance(BaseApplication.getContext()).updateCarIcon(iconx);
        } else {
            CarIcon icon = new CarIcon();
            icon.setSerialNo(serialNo);
            icon.setSoftPackageId(softMaxVersionByName.getSoftPackageID());
            icon.setName(softMaxVersionByName.getSoftName());
            icon.setName_zh(softMaxVersionByName.getSoftName());
            icon.setIcon(softMaxVersionByName.getUrl());
            icon.setAreaId(softMaxVersionByName.getSoftApplicableArea());
            icon.setSname_zh(softMaxVersionByName.getSoftPackageID());
            icon.setSname(softMaxVersionByName.getSoftPackageID());
            // A missing soft name falls back to the package ID, which also fills both short names.
            if (StringUtils2.isEmpty(softMaxVersionByName.getSoftName())) {
                icon.setName(softMaxVersionByName.getSoftPackageID());
            }
            // This value is replaced by the later setIsPurchased("1"), so inserted icons are
            // stored as purchased.
            icon.setIsPurchased(String.valueOf(softMaxVersionByName.getPurchased()));
            icon.setSoftId(softMaxVersionByName.getSoftId());
            icon.setMaxversion("");
            icon.setVersionNo(softMaxVersionByName.getVersionNo());//本机版本号
            if (!icon.getVersionNo().startsWith("V")) {
                icon.setVersionNo("V" + icon.getVersionNo());
            }
            icon.setPrice(softMaxVersionByName.getPrice() + "");//软件价格
            icon.setVersionlist("");
            // New entries start as not downloaded, with an empty max version, version list,
            // language list and vehicle path.
            icon.setIsDownload(false);//未下载
            icon.setLanguageList("");
            icon.setIsPurchased("1");
            icon.setVersionNo(softMaxVersionByName.getVersionNo());//本机版本号
            if (!icon.getVersionNo().startsWith("V")) {
                icon.setVersionNo("V" + icon.getVersionNo());
            }
            icon.setFileSize(String.valueOf(softMaxVersionByName.getFileSize()));
            icon.setFreeUseEndTime(softMaxVersionByName.getFreeUseEndTime());
            icon.setServerTime(softMaxVersionByName.getServerCurrentTime());
            icon.setVersionDetailId(softMaxVersionByName.getVersionDetailId());
            icon.setVehiclePath("");
            CarIconManager.getInstance(BaseApplication.getContext()).insertIcon(icon);
        }


    }

    /**
     * Turns remote mode off, then loads the TPMS icon for this serial and opens the TPMS software
     * selection.
     */
    public void openDiagnose(Activity activity, String sn) {
        AppUtils.setRemoteMode(false);
        CarIconManager.getInstance(BaseApplication.getContext()).loadIcon(sn, "TPMS");
        new DiagLauncher().selectSoft(activity, "TPMS");
    }

    private void release() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DiagnoseStatus {

    }
}
