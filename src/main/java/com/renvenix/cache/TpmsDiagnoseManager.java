/*
 * Checks the TPMS diagnostic soft for a serial number and opens it. checkTpmsVersion sees whether
 * the soft is installed; if so it compares the stored icon's versions, otherwise it asks the
 * server through the injected RemoteRepository and saves the reply as a CarIcon via saveSoftIcon.
 * The outcome is reported as a status in a fresh OperationResult. openTpmsDiagnose stops connector
 * communication, loads the TPMS icon and has SnNavigatorImpl open the soft. A single eagerly built
 * instance is shared through getInstance.
 */
package com.renvenix.cache;

import android.app.Activity;

import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.activity.serialnumber.DaggerSnRegisterComponent;
import com.renvenix.diagnose.activity.serialnumber.SnNavigatorImpl;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnosemodule.utils.AndroidToLan;
import com.renvenix.feedback.model.SoftMaxVersionResponse;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.printing.Logger;
import app.printer2.lang.LanguageUtils2;
import app.core.link.ConnectionManager;
import com.evratix.common.base.BaseApplication;
import com.evratix.thinksnsplus.base.AppApplication;
import com.fenrerix.video.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class TpmsDiagnoseManager {
    /**
     * Package-private so TpmsManagerMembersInjector in the same package can assign it; the
     * constructor's component injection fills it before checkTpmsVersion can use it.
     */
    @Inject
    RemoteRepository dataRepository;
    OperationResult result;

    /**
     * Built eagerly when the class loads, so the constructor's Dagger setup runs then and needs
     * the application component to be available at that point.
     */
    private static TpmsDiagnoseManager instance = new TpmsDiagnoseManager();

    public static TpmsDiagnoseManager getInstance() {
        return instance;
    }

    private static final int CODE_OK = 0;

    private static final int CODE_FAILED = -2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityScope {

    }

    /**
     * Injection happens first so dataRepository is set before the instance is handed out.
     */
    public TpmsDiagnoseManager() {
        DaggerSnRegisterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build()
                .injectTpmsDiagnoseManager(this);
        result = new OperationResult();
    }

    private void prepare() {


    }

    /**
     * Looks up the stored icon by serial number and package id. An existing icon only gets its
     * version number and detail id refreshed; otherwise a full new record is built from the server
     * data and inserted.
     */
    public void saveSoftIcon(String serialNo, X431PadDtoSoft soft) {
        CarIcon icon = CarIconManager.getInstance(BaseApplication.getContext())
                .getCarIcon(serialNo, soft.getSoftPackageID());
        if (icon != null) {
            // Existing icons get a "V" prefix only when it is missing, as new records below.
            String versionNo = soft.getVersionNo();
            icon.setVersionNo(versionNo != null && versionNo.startsWith("V") ? versionNo : "V" + versionNo);
            icon.setVersionDetailId(soft.getVersionDetailId());
            CarIconManager.getInstance(AppApplication.getContext()).updateCarIcon(icon);
        } else {
            icon = new CarIcon();
            icon.setSerialNo(serialNo);
            icon.setSoftPackageId(soft.getSoftPackageID());
            icon.setName(soft.getSoftName());
            icon.setName_zh(soft.getSoftName());
            icon.setIcon(soft.getUrl());
            icon.setAreaId(soft.getSoftApplicableArea());
            // Both short names take the package id; the display name falls back to it too when the
            // soft name is empty.
            icon.setSname_zh(soft.getSoftPackageID());
            icon.setSname(soft.getSoftPackageID());
            if (StringUtils2.isEmpty(soft.getSoftName())) {
                icon.setName(soft.getSoftPackageID());
            }
            // Overwritten below: every inserted record ends up with isPurchased "1" whatever the
            // server reported.
            icon.setIsPurchased(String.valueOf(soft.getPurchased()));
            icon.setSoftId(soft.getSoftId());
            icon.setMaxversion("");
            icon.setVersionNo(soft.getVersionNo());
            // Prefixes a missing "V", e.g. "3.01" becomes "V3.01" while "V3.01" stays as is.
            if (!icon.getVersionNo().startsWith("V")) {
                icon.setVersionNo("V" + icon.getVersionNo());
            }
            icon.setPrice("" + soft.getPrice());
            icon.setVersionlist("");
            icon.setIsDownload(false);
            icon.setLanguageList("");
            icon.setIsPurchased("1");
            icon.setVersionNo(soft.getVersionNo());
            if (!icon.getVersionNo().startsWith("V")) {
                icon.setVersionNo("V" + icon.getVersionNo());
            }
            icon.setFileSize(String.valueOf(soft.getFileSize()));
            icon.setFreeUseEndTime(soft.getFreeUseEndTime());
            icon.setServerTime(soft.getServerCurrentTime());
            icon.setVersionDetailId(soft.getVersionDetailId());
            icon.setVehiclePath("");
            CarIconManager.getInstance(AppApplication.getContext()).insertIcon(icon);
        }
    }

    public void openTpmsDiagnose(Activity activity, String serialNo){
        // The connector link stops answering diagnosis while the TPMS soft opens.
        ConnectionManager.getInstance().stopCommunication();
        CarIconManager.getInstance(AppApplication.getContext()).loadIcon(serialNo, "TPMS");
        SnNavigatorImpl snNavigatorImpl = new SnNavigatorImpl();
        snNavigatorImpl.openSoft(activity, "TPMS");
    }

    /**
     * 检查TPMS软件。status：2 可进入诊断，1 需要更新，-4 未找到软件，-3 请求失败
     */
    public OperationResult checkTpmsVersion(String serialNo, Activity activity) {
        OperationResult operationResult = new OperationResult();
        // Loads the TPMS icon for this serial before either branch runs; the installed branch then
        // reads it back through getCarIcon.
        CarIconManager.getInstance(AppApplication.getContext()).loadIcon(serialNo, "TPMS");
        try {
            boolean isInBd = FormatUtils.isSoftInstalled(activity, "TPMS");
            if (isInBd) {
                Logger.log("qmv", "进入诊断");
                operationResult.status = 2;
                CarIcon carIcon = CarIconManager.getInstance(AppApplication.getContext()).getCarIcon(serialNo, "TPMS");
                // Status drops from 2 to 1 when isNewerVersion(versionNo, maxversion) is true; a
                // missing TPMS icon makes carIcon null and ends in the generic catch with -3.
                if (StringUtils2.isNewerVersion(carIcon.getVersionNo(), carIcon.getMaxversion())) {
                    operationResult.status = 1;
                }
            } else {
                String lanid = String.valueOf(AndroidToLan.getLanId(LanguageUtils2.getLanguage()));
                String machineName = "1001";
                // Not installed: the server is asked for the latest TPMS version for this serial
                // and language.
                SoftMaxVersionResponse carSoftInfoResponse = dataRepository.getLocalDiagnoseApi().getUpgradeApi()
                                    .querySoftLatestInfoByName(serialNo, "TPMS", lanid, machineName);
                // A null response, a response without version data, or an unsuccessful one all
                // give -4 with "TPMS NO FOUND".
                if (carSoftInfoResponse != null && carSoftInfoResponse.getSoftMaxVersionByName() != null) {
                    if (carSoftInfoResponse.isSuccess()) {
                        Logger.log("qmv", "查询tpms成功进入诊断");
                        // On success the server data is saved as a local icon and status 2 is
                        // reported even though the soft is not installed.
                        saveSoftIcon(serialNo, carSoftInfoResponse.getSoftMaxVersionByName());
                        operationResult.status = 2;
                    } else {
                        operationResult.status = -4;
                        operationResult.message = "TPMS NO FOUND";
                    }
                } else {
                    operationResult.status = -4;
                    operationResult.message = "TPMS NO FOUND";
                }
            }
        } catch (HttpException e) {
            e.printStackTrace();
            operationResult.status = -3;
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
            operationResult.status = -3;
            operationResult.message = AppApplication.getContext().getString(R.string.connect_failuer_toast);
            return operationResult;
        }
        return operationResult;
    }
}
