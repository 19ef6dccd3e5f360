/*
 * Coordinates one vehicle diagnosis session inside DiagnoseActivity as a process-wide singleton:
 * it picks which diagnosis screen to show, builds and enriches a DiagCarInfo record for the
 * vehicle under test, and pushes that record and per-system fault data to the cloud report
 * uploader, the remote socket or the diagnosis service. init must run first to bind the activity,
 * context and preferences. initDiagInfo then opens a record, VIN and mileage broadcasts refine it,
 * finishDiag and uploadCloudData close it, and clearDiagInfo wipes it. Much of the vehicle state
 * lives in static DiagnoseConstants fields (VIN_CODE, LICENSEPLATE, RECORD_*), which these methods
 * read and write alongside instance fields, so call order decides what each upload contains.
 */
package app.diagnose.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvenix.common.tools.model.AutoSearchSoftInfo;
import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.fragment.AutoDiagnoseFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.ResetDiagnoseFragment;
import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnose.module.report.TCarReportInfo;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.utils.CopyFile;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil;
import com.renvenix.diagnosemodule.utils.JsonUtils;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.baseproject.utils.DiagLogUtils;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import app.diagnose.util.ScannerUtils;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.diagnose.display.DatastreamConfig;
import app.license.base.ResultListener;
import app.remote.RemoteDiagManager;
import app.diagnose.vehicle.ReportFactory;
import app.diagnose.connect.RemoteDiagnoseController;
import app.vin.store.VinInfoStore;
import app.diag.datastream.AppInitializer;
import app.diag.datastream.AppUtils;
import app.diag.datastream.DeviceTypeUtils;
import app.diagnose.ui.BaseFragment2;
import app.diagnose.cloud.CarInfoQuery;
import app.diagnose.cloud.CloudReportUploader;
import app.diagnose.cloud.PlateVinQuery;
import diagnose.ui.callback.MessageView;
import diagnose.ui.callback.StateCallback;
import diagnose.ui.callback.TextReceiver;
import com.renvenix.diagnose.Activity.diagnose.fragment.ImReadinessFragment;
import app.diagnose.fragment.AutoDiagnoseFragment2;
import app.diagnose.fragment.AutoWriteVinFragment;
import app.diagnose.fragment.LoadingConnectFragment;
import app.diagnose.fragment.RepairRecordFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.VehicleInfoFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.VehiclesInfoCheckFragment;
import app.lib.diag.ui.diagnose.fragment.VinInputFragment;
import app.config2.DeviceUtils2;
import app.config2.DiagnoseUtils;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.Common.CommonUtils2;
import app.config2.FileUtils2;
import com.renvenix.diagnose.Common.IniFile;
import app.config2.NetworkUtils2;
import app.config2.PathUtils;
import app.dialog.LoadingDialog2;
import app.dialog.MessageDialog;
import com.renvenix.socket.SocketClient;
import app.diag.packet.EventDispatcher;
import com.renvenix.socket.model.SocketConfig;
import com.renvenix.remotediag.RemoteDiagFlags;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class DiagnoseManager
{
    /**
     * Sole instance, created lazily by getInstance and never replaced, so every field below
     * outlives a single session until clearDiagInfo or resetDiagState resets it.
     */
    private static DiagnoseManager sDiagnoseManager;

    private Context mContext;
    private String logTagCurrentPage = "DiagFlow";
    /**
     * Bound only by init; most methods dereference it without a null check, so they must not run
     * before init.
     */
    private DiagnoseActivity diagnoseActivity = null;
    /**
     * Holds the class name of the screen last shown, or one of the marker strings
     * historyFragmentName or repairFragmentName; an empty value means no screen is tracked.
     * onDiagnoseExit picks its exit path from this value.
     */
    private String currentFragmentName = "";

    private boolean autoDiagnose = false;
    private boolean obdDiagnose  = false;

    private boolean fullSystemDiagnose = false;

    /**
     * Mode token compared by isDiagType and isInDiagMode; it is either a fragment class name or
     * one of the type constants below, and resetDiagState sets it back to "".
     */
    private String diagnoseType = "";//当前正在诊断的界面类型
    /**
     * Last batch built by ReportFactory.createCloudData; each upload path overwrites it before
     * handing it to CloudReportUploader.
     */
    private ArrayList<CloudData> cloudDataList = new ArrayList<>();
    /**
     * Set true by initDiagInfo for any package except AUTOSEARCH; only the setter clears it again.
     */
    private boolean hasDiagnose  = false;
    private PreferenceHelper mPreferenceHelper;
    /**
     * The current vehicle record; null means no session, and most upload and setter methods return
     * early in that case.
     */
    private DiagCarInfo mDiagCarInfo;
    /**
     * Becomes true once a CCC report went out outside an active diagnosis, or once remote vehicle
     * info arrived; while true, uploadCloudData skips its own CCC upload. clearDiagInfo resets it.
     */
    private boolean carInfoLoaded = false;

    /**
     * Type tokens that are not fragment class names; showIconFragment and enterDiagModule accept
     * them next to the class-name tokens.
     */
    public static final String remoteDiagType = "RemoteDiag";  //远程诊断
    public static final String aiDiagFromCarIconType = "AI_DIAG_FROM_CARICON";  //ai诊断
    public static final String adasDiagType = "ADAS_DIAG";  //智能诊断
    public static final String syteVexDiagType = "SYTEVEX_DIAG";  //胎压枪诊断

    /**
     * The class name serves at once as fragment tag, diagnoseType value and currentFragmentName
     * value, so all three can be compared directly with it.
     */
    public static final String autoDiagnoseFragmentName = AutoDiagnoseFragment.class.getName();  //普通诊断
    public static final String traditionalDiagName = AppInitializer.getDiagClassName();  //传统诊断

    public static final String aiDiagFragmentName = ImReadinessFragment.class.getName();   //AI 诊断
    public static final String syteVexFragmentName = VinInputFragment.class.getName();   //胎压枪

    public static final String guardFragmentName = LoadingConnectFragment.class.getName();

    public static final String resetFragmentName = ResetDiagnoseFragment.class.getName(); //自动搜索：主要是读VIN码界面

    /**
     * Fragment tags that clearFragmentStack removes explicitly; init appends the four names on
     * each call.
     */
    private ArrayList<String> fragmentList = new ArrayList<String>();
    private Bundle extraBundle ;
    /**
     * Session start in seconds since the epoch, set by the first onRemoteVehicleInfo call and
     * reset to 0 by clearDiagInfo.
     */
    private long diagStartTime = 0;
    /**
     * True when the model came from the VIN store or the cloud query, so refreshCarInfoUi keeps it
     * instead of taking DiagnoseInfo's model.
     */
    private boolean mModelIsKey = false;
    /**
     * Same role as mModelIsKey, for the model year.
     */
    private boolean yearFromCloud = false;
    /**
     * Marker values for currentFragmentName rather than class names; onDiagnoseExit and
     * uploadCloudData test for them.
     */
    public static final String historyFragmentName = "HistoryFragmentGotoCarIconFragmentForAll";
    public static final String repairFragmentName = "RepairFragmentGotoCarIconFragmentForAll";
    private String additionalInfo = "";
    private boolean receiveMsgFromDiag = false;
    private Bundle userSelectVehicleInfo;
    private String scanPlate = "";
    private int diagMode = 0;
    private BasicSystemStatusBean mSystemScanBean;
    private boolean needSound = true;
    private boolean mAiDiagnose = false;  //ai诊断专用
    private int additionalMode = -1;

    /**
     * Seconds since the epoch, stamped when an AUTOSEARCH session starts; uploadImReport uses it
     * as the IM report's start time.
     */
    private long lastBroadcastTime = 0;
    private JSONObject reportJson;
    /**
     * uploadCloudData sends the full report only while this is 2 or a web remote session runs;
     * clearDiagInfo restores 2.
     */
    private int identify = 2;

    /**
     * Last JSON strings sent for vehicle info and systems; used to drop identical resends and
     * replayed by sendPendingReports.
     */
    private String lastVehicleInfoJson = "";
    private String lastSystemJson = "";
    /**
     * Model and year from the previous remote message; onRemoteVehicleInfo keeps the cloud flags
     * only when a message repeats them.
     */
    private String lastModel = "";
    private String lastYear = "";
    /**
     * Single "identifying" dialog; requestVinInfo dismisses the previous one before creating the
     * next.
     */
    private LoadingDialog2 mLoadingDialog2;
    /**
     * Cleared by markNotReady and set back to true by clearDiagInfo.
     */
    private boolean readyForDiag = true;

    /**
     * Filled through addSystemStatus and addFaultSystem; initDiagInfo empties both for full-system
     * sessions, and the getters hand out these live lists.
     */
    private ArrayList<BasicSystemStatusBean> systemStatusList = new ArrayList<>();
    private ArrayList<BasicSystemStatusBean> faultSystemList = new ArrayList<>();

    public static DiagnoseManager getInstance()
    {
        if (sDiagnoseManager == null)
        {
            sDiagnoseManager = new DiagnoseManager();
        }
        return sDiagnoseManager;
    }

    /**
     * Clears the fragments and the whole session before switching, and records the screen name
     * first so onDiagnoseExit can re-show it; no back-stack entry is added.
     */
    public void gotoAutoWriteVinFragment(Bundle bundle) {
        clearFragmentStack();
        clearDiagInfo();
        currentFragmentName = AutoWriteVinFragment.class.getName();
        switchFragment(AutoWriteVinFragment.class.getName(), bundle, false);
    }

    public void setUserSelectVehicleInfo(Bundle userSelectVehicleInfoBundle) {
        userSelectVehicleInfo = userSelectVehicleInfoBundle;
    }

    public Bundle getExtraBundle() {
        return extraBundle;
    }

    public void setExtraBundle(Bundle bundle) {
        extraBundle = bundle;
    }

    public boolean hasDiagnose() {
        return hasDiagnose;
    }

    public void setHasDiagnose(boolean hasDiagnose) {
        this.hasDiagnose = hasDiagnose;
    }

    public DiagCarInfo getDiagCarInfo() {
        return mDiagCarInfo;
    }

    /**
     * 删除应用数据目录下的诊断库缓存
     */
    public static void deleteLibCache(Context mContext) {
        // Resolves the app's private data directory through PackageManager and deletes two library
        // subfolders below it; every exception is printed and swallowed, so callers get no failure
        // signal.
        try {
            String dataDir = null;
            PackageManager packageManager = mContext.getPackageManager();
            try {
                dataDir = packageManager.getApplicationInfo(mContext.getPackageName(), 0).dataDir;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            CopyFile.delectFile(dataDir + "/libs/AcmeAuto/");
            CopyFile.delectFile(dataDir + "/libs/acmelib/");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 初始化诊断信息，开始记录诊断过程
     */
    public void initDiagInfo(String path, Handler mHandler, MessageView autoDiagnoseListener)
    {
        // For any package but AUTOSEARCH this resets report and per-system data, builds a fresh TC
        // record, fills it from the globals and the VIN store, pushes it to the remote side or the
        // service, and starts the local report cache. For AUTOSEARCH it drops the record instead.
        // Both paths then write the manufacturer into APPDATA.INI beneath path. Requires init to
        // have bound diagnoseActivity.
        MLog.e("DiagFlow", "initDiagInfo vin:"+DiagnoseConstants.VIN_CODE);
        needSound = true;
        ReportFactory.getInstance(diagnoseActivity).init();
        DiagnoseRunningInfo info = diagnoseActivity.getRunningInfoLocal();
        String packageName = info.getCarSoftName();
        // The package id is upper-cased with the default locale before comparisons and storage, so
        // "autosearch" and "AUTOSEARCH" take the same path.
        String packageid = info.getSoftPackageid().toUpperCase(Locale.getDefault());
        if (!"AUTOSEARCH".equalsIgnoreCase(packageid)) {
            MLog.e("DiagFlow","DiagnoseConstants.DIAG_INPUT_TYPE:"+DiagnoseConstants.DIAG_INPUT_TYPE);
            // On hardware devices the SysFunSrv entry is written only when the input type is "5"
            // and removed otherwise; on every other device it is always written.
            if (DeviceTypeUtils.isCurrentSnThinkDiag() || DeviceTypeUtils.isHardwareDevice()){
                if (DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")){
                    setSysFunConfig(diagnoseActivity, true);
                }else {
                    setSysFunConfig(diagnoseActivity, false);
                }
            }else {
                setSysFunConfig(diagnoseActivity, true);
            }
            hasDiagnose = true;
            DiagnoseProcessInfoUtil.getInstance().clearAllSystemData();
            EventDispatcher.getInstance().setHandler(mHandler);
            mDiagCarInfo = new DiagCarInfo();
            mDiagCarInfo.setReport_type("TC");

            // Remote sessions forget the cached JSON so the first vehicle and system messages go
            // out even if they equal the previous session's.
            if (AppUtils.isRemoteConnected() || AppUtils.isWebRemote()) {
                lastSystemJson = "";
                lastVehicleInfoJson = "";
                mDiagCarInfo = new DiagCarInfo();
                mDiagCarInfo.setReport_type("TC");
            }

            // The web remote connect request is sent before the record fields below are filled.
            if (AppUtils.isWebRemote()){
                diagnoseActivity.sendConnectRequest();
            }
            // car_series starts as the package name; fillCarInfo runs afterwards and may replace
            // it with the brand from the VIN store.
            mDiagCarInfo.setPackageId(packageid);
            mDiagCarInfo.setCar_series(packageName);
            mDiagCarInfo.setCarName(packageName);
            mDiagCarInfo.setLibPath(path);
            mDiagCarInfo.setPath(path);
            //如果是全部系统诊断那么默认请求系统列表
            if(fullSystemDiagnose){
                mDiagCarInfo.setFull_scan(5);
                getInstance().clearSystemLists();
            }
            mDiagCarInfo.setDiagnosis_path(DiagnoseConstants.DIAGNOSE_CURRENT_PATH);
            //上传单位
            String unit = DiagnoseUtils.getUnitType(mContext) == 1 ? "miles" : "km";
            setMetric(unit);
            fillCarInfo(true);

            // Status 0 or a web remote session triggers the first vehicle-info push;
            // uploadVehicleInfo itself drops it when identical to the last message.
            if (diagnoseActivity.getRunningInfoLocal().getDiagnoseStatue() == 0 || AppUtils.isWebRemote()) {
                uploadVehicleInfo();
            }

            // For this single package id the listener is switched into its loading state.
            if ("HD_DFLZSYOLZY".equals(packageid) && autoDiagnoseListener != null) {
                autoDiagnoseListener.setLoading(true);
            }
            // The local report cache is prepared only for local, non-DEMO sessions. Remote
            // sessions report through the remote SocketClient instead.
            if (!AppUtils.isRemoteConnected() && !AppUtils.isWebRemote() && !"DEMO".equalsIgnoreCase(mDiagCarInfo.getPackageId())) { // 开始缓存本地诊断
                ReportFactory.getInstance(mContext).prepareReportCache();
            }
        } else if (autoDiagnoseListener != null) {
            autoDiagnoseListener.setLoading(true);
            autoDiagnoseListener.dismissDialog();
            mDiagCarInfo = null;
            lastBroadcastTime = System.currentTimeMillis() / 1000;
        }

        // A path that does not already contain the base path is joined onto it; an empty path or
        // one already under the base is used as it is.
        String apkDir = null;
        String rootDir = PathUtils.getBasePath();
        if (!TextUtils.isEmpty(path) && !path.contains(rootDir)) {
            apkDir = PathUtils.joinPath(rootDir, path);
        } else {
            apkDir = path;
        }
        MLog.d("DiagFlow", "versionPath=" + apkDir);
        String version_ini = apkDir + File.separator + "APPDATA.INI";
        MLog.d("DiagFlow", "iniFileName=" + version_ini);
        // Writes the upper-cased package id under SOFT_NAME/MAKE in APPDATA.INI inside the
        // resolved directory.
        FileUtils2.writeIniValue(version_ini, "SOFT_NAME", "MAKE", getRunningInfo().getSoftPackageid().toUpperCase(Locale.getDefault()));	// 设置制造商
    }

    /**
     * Shows the auto diagnosis screen only when it is available and no diagnosis is running.
     */
    public void showAutoDiagnoseIfValid(Activity activity){
        if (FormatUtils.isAutoDiagAvailable(activity)) {
            showAutoDiagnoseIfIdle();
        }
    }

    private void showAutoDiagnoseIfIdle() {
        String fragmentName = DiagnoseManager.autoDiagnoseFragmentName;
        // checkDiagRunning returns true while a diagnosis runs and then itself warns when the
        // running mode differs.
        boolean isDiagMessage = checkDiagRunning(fragmentName);
        if (!isDiagMessage) {
            getInstance().showIconFragment(fragmentName);
        }
    }

    public void refreshCarInfoUi()
    {
        // Model and year are taken from DiagnoseInfo unless the cloud supplied them, then null
        // values become "" before the header texts are built.
        if (mDiagCarInfo != null ){
            if(!mModelIsKey){
                mDiagCarInfo.setModel(DiagnoseInfo.getInstance().getModel());
            }
            if(!yearFromCloud){
                mDiagCarInfo.setYear(DiagnoseInfo.getInstance().getYear());
            }
            mDiagCarInfo.setModel(!ScannerUtils.isEmptyOrNull(mDiagCarInfo.getModel()) ? mDiagCarInfo.getModel() : "");
            mDiagCarInfo.setYear(!ScannerUtils.isEmptyOrNull(mDiagCarInfo.getYear()) ? mDiagCarInfo.getYear() : "");
            String plate = mDiagCarInfo.getPlate();
            // The plate is hidden from the header when the plate feature is off, though the record
            // keeps it.
            if (!FormatUtils.isPlateEnabled()){
                plate = "";
            }
            // Header line is series, model and year joined by spaces; series "S", model "M" and
            // year "Y" give "S M Y".
            String model = mDiagCarInfo.getCar_series() + " " + mDiagCarInfo.getModel() + " " + mDiagCarInfo.getYear();
            String vin = !TextUtils.isEmpty(mDiagCarInfo.getVin()) ? diagnoseActivity.getResources().getString(R.string.vin_code) + " " + mDiagCarInfo.getVin() : "";
            diagnoseActivity.setLeftTextsAndButtons(new String[]{plate, model, vin});
        }else {
            // Without a record the bottom texts are hidden, except on the pad build.
            if (!AppInitializer.isPadv() && diagnoseActivity != null){
                diagnoseActivity.hideBottomTexts();
            }
        }
    }

    /**
     * 车辆信息摘要
     *
     * @return {牌照、VIN、车系车型年款}
     */
    public String[] getCarSummary()
    {
        // Returns {plate, VIN text, model text}, in a different order from refreshCarInfoUi's
        // header; the model text has no space between series and model, so "S", "M", "Y" give "SM
        // Y". Without a record the array is empty.
        String model = "";
        String vin = "";
        String plate = "";
        DiagCarInfo diagCarInfo = mDiagCarInfo;
        if (diagCarInfo != null)
        {
            plate = diagCarInfo.getPlate();
            vin = TextUtils.isEmpty(diagCarInfo.getVin()) ? "" : diagnoseActivity.getResources().getString(R.string.vin_code) + " " + diagCarInfo.getVin();
            model = diagCarInfo.getCar_series() + diagCarInfo.getModel() + " " + diagCarInfo.getYear();
            return new String[]{plate, vin, model};
        }
        return new String[]{};
    }

    /**
     * 发送当前系统的故障码
     *
     * @param faultCodeList
     */
    public void uploadFaultCodes(ArrayList<BasicFaultCodeBean> faultCodeList)
    {
        // Wraps the list as one system named after DiagnoseInfo's current system id and sends it
        // through uploadSystemStatus; a null list sends nothing.
        if (faultCodeList == null)
        {
            return;
        }

        String sysName = DiagnoseInfo.getInstance().getSysId();
        BasicSystemStatusBean systemStatus = new BasicSystemStatusBean();
        systemStatus.setSystemName(sysName);
        systemStatus.setSystemFaultCodeBean(faultCodeList);
        // With IS_SET_NO_DTC set, the system is reported with its fault code list emptied.
        if (DiagnoseConstants.IS_SET_NO_DTC) {
            systemStatus.getSystemFaultCodeBean().clear();
        }
        ArrayList<BasicSystemStatusBean> tempBeans = new ArrayList<>();
        tempBeans.add(systemStatus);
        uploadSystemStatus(tempBeans);
    }

    /**
     * WEB远程时发送系统故障码信息，传null时发送全部已记录的系统
     *
     * @param systemStatusList
     */
    public void uploadSystemStatus(ArrayList<BasicSystemStatusBean> systemStatusList) {
        // Only web remote sessions transmit; a null argument sends every system recorded in
        // DiagnoseProcessInfoUtil, otherwise only the given ones.
        if (mDiagCarInfo == null || "AUTOSEARCH".equalsIgnoreCase(mDiagCarInfo.getPackageId())) {
            return;
        }
        if (AppUtils.isWebRemote()) {
            JSONObject systemStatusJsonObject = new JSONObject();
            try {
                if (systemStatusList == null) {
                    systemStatusJsonObject.put("diagnose_data", ReportFactory.getInstance(diagnoseActivity).toJson(DiagnoseProcessInfoUtil.getInstance().getArSysData()));
                } else {
                    systemStatusJsonObject.put("diagnose_data", ReportFactory.getInstance(diagnoseActivity).toJson(systemStatusList));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String msg = JsonUtils.specialWebRemoteSyestemFaultCodeJsonUser(systemStatusJsonObject);
            // An identical message to the last one is dropped, and the cached copy is what
            // sendPendingReports replays.
            if (!msg.equals(lastSystemJson)) {
                lastSystemJson = msg;
                SocketClient.getInstance().send(msg);
            }
        }
    }

    public void uploadCloudData()
    {
        // Closes the session's cloud reporting, then decides whether the session state survives:
        // it is kept while a diagnosis mode or the vehicle-info or repair-record screen is active,
        // otherwise clearDiagInfo wipes it.
        MLog.d("DiagFlow", "uploadCloudData 上传云诊断记录:" + mDiagCarInfo);

        if(mDiagCarInfo == null){
            return;
        }
        /*是否记录诊断信息*/
        if (ApplicationConfig.IS_AIT){
            return;
        }
        // The local report cache is dropped before the recorded systems are read.
        ReportFactory.getInstance(mContext).clearReportCache();
        ArrayList<BasicSystemStatusBean> systemList = DiagnoseProcessInfoUtil.getInstance().getArSysData();
        MLog.e("DiagFlow","sys size:"+systemList.size()+" vin:"+mDiagCarInfo.getVin());

        // Report type 3 for web remote, 2 for eobd or eobd2 packages unless the input type is "5",
        // and 1 otherwise.
        int type = 1;
        if (AppUtils.isWebRemote()){
            type = 3;
        }else if (!DiagnoseConstants.DIAG_INPUT_TYPE.equals("5") && (mDiagCarInfo.getPackageId().equalsIgnoreCase("eobd") || mDiagCarInfo.getPackageId().equalsIgnoreCase("eobd2"))){
            type = 2;
        }
        MLog.e("DiagReport", "DiagnoseUtil uploadCloudData type:" + type);
        // Systems present, not DEMO and input type not "5": send the full report and then the
        // vehicle-only CCC report. With input type "5" and systems present, none of the three
        // branches uploads anything.
        if (systemList.size() >0  && !"DEMO".equalsIgnoreCase(mDiagCarInfo.getPackageId()) && !DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")) {
            // The full TCAR report goes out only while identify is 2 or in a web remote session.
            if (getInstance().getIdentify() == 2 || AppUtils.isWebRemote()){
                cloudDataList = ReportFactory.getInstance(diagnoseActivity).createCloudData(mDiagCarInfo, systemList,type);
                TCarReportInfo reportInfo = ReportFactory.getInstance(mContext).createReportInfo(mDiagCarInfo,systemList,type);  //创建TCAR 报告
                CloudReportUploader uploader = new CloudReportUploader(diagnoseActivity);
                uploader.startUploadWithType(cloudDataList, reportInfo, String.valueOf(type));
            }
            //更新车型车系信息
            if (!TextUtils.isEmpty(mDiagCarInfo.getVin())) {
                // The vehicle-only CCC upload needs a VIN, a record not yet marked as uploaded and
                // carInfoLoaded false; the record's report type stays CCC afterwards.
                if (!mDiagCarInfo.isUpdata() && !carInfoLoaded ){
                    mDiagCarInfo.setReport_type("CCC");
                    cloudDataList = ReportFactory.getInstance(diagnoseActivity).createCloudData(mDiagCarInfo, null,type);
                    // Relies on createCloudData returning at least one entry; the first one is
                    // flagged with state 1.
                    cloudDataList.get(0).setState(1);
                    new CloudReportUploader(diagnoseActivity).startUpload(cloudDataList);
                }
            }
        } else if(systemList.size() == 0  && !"DEMO".equalsIgnoreCase(mDiagCarInfo.getPackageId())){   //只更新VIN信息
            //更新车型车系信息
            if (!TextUtils.isEmpty(mDiagCarInfo.getVin())){
                if ( !mDiagCarInfo.isUpdata() && !carInfoLoaded){
                    mDiagCarInfo.setReport_type("CCC");
                    cloudDataList = ReportFactory.getInstance(diagnoseActivity).createCloudData(mDiagCarInfo, null,type);
                    cloudDataList.get(0).setState(1);
                    new CloudReportUploader(diagnoseActivity).startUpload(cloudDataList);
                }
            }
        }else if(systemList.size() > 0 && "DEMO".equalsIgnoreCase(mDiagCarInfo.getPackageId()) && "TC".equalsIgnoreCase(mDiagCarInfo.getRemote_type())){
            MLog.e("DiagFlow","WEB远程开始上传DEMO报告");
            cloudDataList = ReportFactory.getInstance(diagnoseActivity).createCloudData(mDiagCarInfo, systemList,type);
            CloudReportUploader uploader = new CloudReportUploader(diagnoseActivity);
            uploader.startUpload(cloudDataList);
        }

        // When this boolean preference is on, reportJson is built from the record plus the
        // recorded systems; a JSONException leaves it without diagnose_data.
        if (PreferenceHelper.getInstance(mContext).getBoolean("is_enable_send_report_to_icarzoo", false))
        {
            reportJson = mDiagCarInfo.getJSONObject(mDiagCarInfo);
            try
            {
                reportJson.put("diagnose_data", ReportFactory.getInstance(diagnoseActivity).toJson(systemList));
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        // In a diagnosis mode or on these two screens the record's VIN is copied back into
        // VIN_CODE so the next screen can reuse it.
        if (isInDiagMode() || VehicleInfoFragment.class.getName().equals(currentFragmentName)
                || RepairRecordFragment.class.getName().equals(currentFragmentName)){
            DiagnoseConstants.VIN_CODE = mDiagCarInfo.getVin();
            // The repair marker still clears the session even inside a diagnosis mode.
            if(currentFragmentName.equals(repairFragmentName)) //从退出诊断那些界面过来的，就清空诊断信息
            {
                clearDiagInfo();
            }
        }else{
            clearDiagInfo();
        }
    }

    public int getIdentify()
    {
        return identify;
    }

    public void setIdentify(int identify)
    {
        this.identify = identify;
    }

    public int getDiagMode()
    {
        return diagMode;
    }

    /** Cloud diagnosis: the vehicle runs from the cloud, not the connected device. */
    public boolean isCloudDiagMode()
    {
        return DiagnoseConstants.isCloudDiagnose;
    }

    /**
     * A locked app returns silently; otherwise the VIN scanner starts now, or selectSn receives a
     * callback that starts it when the device is not ready.
     */
    public void startVinScanCheck(final Activity activity, final int requestCode){
        if (FormatUtils.isAppLocked(activity)) {
            return;
        }

        if (!FormatUtils.checkDeviceReady(activity))
        {
            selectSn(activity, new TextReceiver() {
                @Override
                public void receiveText(String text) {
                    startVinScan(activity, requestCode);
                }
            });
        }
        else
        {
            startVinScan(activity, requestCode);
        }

    }

    public String getScanPlate(){
        return scanPlate;
    }

    public void setScanPlate(String scanPlate) {
        this.scanPlate = scanPlate;
    }

    public boolean isDiagnosing(){

        // A web remote session always counts as diagnosing; otherwise running-info status 0 does,
        // and a missing activity counts as not diagnosing.
        if(AppUtils.isWebRemote())
            return true;
        return getRunningInfo() != null && getRunningInfo().getDiagnoseStatue() == 0;
    }

    /**
     * 检查授权后按模式启动诊断
     * @param activity
     * @param modelFlag
     * @return 160 已启动，163 网络忙且不可诊断，164 未登录
     */
    public int startDiagByModel(final Activity activity, int modelFlag, final int requestCode) {
        // Flags 0 to 3 select auto diagnosis, plate scanning, ADAS and the reset VIN screen; any
        // other flag still returns 160 without starting anything.
        if (CommonUtils2.isSpecialEnvironment(activity) && !FormatUtils.isDeviceAllowed(activity)) {
            return 163;
        }
        if (FormatUtils.isAutoDiagAvailable(activity)) {
            if (modelFlag == 0) {
                getInstance().enterDiagModule(activity, autoDiagnoseFragmentName);
            } else if (modelFlag == 1) {
                startPlateScanApp(activity, requestCode);
            } else if (modelFlag == 2){   //智能诊断
                getInstance().enterDiagModule(activity, adasDiagType);
            } else if (modelFlag == 3){
                MLog.d("ResetDiag","auto search存在，进入读VIN界面");
                getInstance().enterDiagModule(activity, resetFragmentName);
            }
            return 160;
        }
        return 164;
    }

    public void startPlateScanApp(final Activity activity, final int requestCode) {
        // Scanner mode 1 is used for plates; a toast explains when the scanner cannot be started.
        if (!ScannerUtils.startScanner(activity, requestCode, 1)) {
            FormatUtils.showToast(activity, activity.getString(R.string.license_plate_scanapk));
        }
    }

    public boolean checkDiagRunning(final String diagType) {

        // Returns true whenever AppUtils reports a running diagnosis, and then shows the "exit
        // first" dialog only when the requested type differs from the running one.
        MLog.e("DiagFlow", "isDiagMessage 开始进入:" + diagType + ",diagnoseType:" + diagnoseType);
        boolean result = false;
        if(AppUtils.isDiagnosing()){
            MLog.e("DiagFlow", "正在诊断中...");
            if (!isDiagType(diagType)) {
                final MessageDialog dialog = new MessageDialog(mContext, R.string.dialog_title_default, R.string.exit_current_diagnose_frist, true);
                dialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
            result = true;
        }
        return result;
    }

    /**
     * Fills the record from the static globals, preferences, the app version and the location;
     * mDiagCarInfo must already exist.
     */
    private void fillCarInfo(boolean isInDiag) {
        mDiagCarInfo.setVin(DiagnoseConstants.VIN_CODE);

        // Without a VIN the auto entrance id is cleared; with one, the local VIN store is
        // consulted before the remaining fields are set.
        if (ScannerUtils.isEmptyOrNull(DiagnoseConstants.VIN_CODE)) {
            DiagnoseConstants.RECORD_AutoEntranceID = "";
        } else {
            applyCloudVinInfo(DiagnoseConstants.VIN_CODE);
        }
        mDiagCarInfo.setApkVersion(FormatUtils.getAppVersion(diagnoseActivity));
        // 语言：设备语言
        mDiagCarInfo.setCountry(DiagnoseConstants.DIAGNOSE_LANGUAGE);
        // 设备序列号
        mDiagCarInfo.setSerialNo(PreferenceHelper.getInstance(diagnoseActivity).getString("serialNo"));
        // 当前程序版本号
        mDiagCarInfo.setBin_ver(diagnoseActivity.getRunningInfoLocal().getBinVersion());
        // 诊断开始时间
        mDiagCarInfo.setDiag_start_time(System.currentTimeMillis() / 1000);
        //当前语言
        mDiagCarInfo.setLanguage(FormatUtils.getLanguageCode(diagnoseActivity));
        // Only callers inside a diagnosis copy the running soft version.
        if (isInDiag) {
            // 当前软件版本号
            mDiagCarInfo.setSoftVersion(diagnoseActivity.getRunningInfoLocal().getSoftVersion());
        }
        mDiagCarInfo.setPlate_url(mPreferenceHelper.getString(DiagnoseConstants.LICENSEPLATE));
        mDiagCarInfo.setCvn(DiagnoseConstants.RECORD_CVN);
        mDiagCarInfo.setNetInfo_type("" + PreferenceHelper.getInstance(mContext).getString("netInfo_type"));
        // The location array is read as latitude, longitude and GPS type at indexes 0, 1 and 2, so
        // it must hold at least three entries.
        String[] location = ReportFactory.getInstance(mContext).getLocation();
        mDiagCarInfo.setLat(location[0]);
        mDiagCarInfo.setLon(location[1]);
        mDiagCarInfo.setGpsType(location[2]);
        //是否定制版
        mDiagCarInfo.setFlag_customized(FormatUtils.isCustomized(mContext));
        //安卓版本号
        mDiagCarInfo.setSystem_ver(Build.DISPLAY);
    }

    /**
     * 用本地VIN库中的车辆信息补全诊断车辆信息
     *
     * @param vin
     */
    private void applyCloudVinInfo(String vin) {
        // Every non-empty field from the store overrides the record, and most are mirrored into
        // DiagnoseConstants so other screens see them; model and year also set the flags that stop
        // DiagnoseInfo from overwriting them.
        CloudVINInfo cloudVINInfo = VinInfoStore.getInstance(mContext).findByVin(vin);
        if (cloudVINInfo != null) {
            if (!ScannerUtils.isEmptyOrNull(cloudVINInfo.getModel())) {
                mDiagCarInfo.setModel(cloudVINInfo.getModel());
                mModelIsKey = true;
                DiagnoseConstants.MARKET_CAR_MODEL = cloudVINInfo.getModel();
            }
            if (!ScannerUtils.isEmptyOrNull(cloudVINInfo.getDiagnose_model())) {
                mDiagCarInfo.setDiag_car_mode(cloudVINInfo.getDiagnose_model());
                DiagnoseConstants.RECORD_MODEL = cloudVINInfo.getDiagnose_model();
            }
            if (!ScannerUtils.isEmptyOrNull(cloudVINInfo.getYear())) {
                mDiagCarInfo.setYear(cloudVINInfo.getYear());
                yearFromCloud = true;
                DiagnoseConstants.RECORD_YEAR = cloudVINInfo.getYear();
            }
            if (!ScannerUtils.isEmptyOrNull(cloudVINInfo.getVender())) {
                mDiagCarInfo.setCarVender(cloudVINInfo.getVender());
                DiagnoseConstants.CAR_VENDER = cloudVINInfo.getVender();
            }
            if (!ScannerUtils.isEmptyOrNull(cloudVINInfo.getDisplacement())) {
                mDiagCarInfo.setDisplacement(cloudVINInfo.getDisplacement());
                DiagnoseConstants.RECORD_DISPLACEMENT = cloudVINInfo.getDisplacement();
            }
            if (!ScannerUtils.isEmptyOrNull(cloudVINInfo.getTrans())) {
                mDiagCarInfo.setTransmission(cloudVINInfo.getTrans());
                DiagnoseConstants.RECORD_TRANS = cloudVINInfo.getTrans();
            }
            // The stored brand replaces car_series, which initDiagInfo had set to the package
            // name.
            if (!ScannerUtils.isEmptyOrNull(cloudVINInfo.getCar_brand())) {
                mDiagCarInfo.setCar_series(cloudVINInfo.getCar_brand());
            }

            if (!ScannerUtils.isEmptyOrNull(cloudVINInfo.getEngine())) {
                mDiagCarInfo.setEngine(cloudVINInfo.getEngine());
            }
            if (!ScannerUtils.isEmptyOrNull(cloudVINInfo.getCylinders())) {
                mDiagCarInfo.setCylinders(cloudVINInfo.getCylinders());
            }
            if (!ScannerUtils.isEmptyOrNull(cloudVINInfo.getCamshaft())) {
                mDiagCarInfo.setCamshaft(cloudVINInfo.getCamshaft());
            }

            // A plate already in the global wins; only when it is empty does the stored plate fill
            // both the global and the record.
            if (ScannerUtils.isEmptyOrNull(DiagnoseConstants.LICENSEPLATE)) {
                // 如果车牌没有，使用车联网返回的车牌
                DiagnoseConstants.LICENSEPLATE = cloudVINInfo.getPlate();
                mDiagCarInfo.setPlate(cloudVINInfo.getPlate());
            } else {
                // 否则使用本地的车牌
                mDiagCarInfo.setPlate(DiagnoseConstants.LICENSEPLATE);
            }
        } else {
            // 否则使用本地的车牌
            mDiagCarInfo.setPlate(DiagnoseConstants.LICENSEPLATE);
        }
    }

    /**
     * Sends the vehicle-only CCC report once per record; skipped for a null record, one already
     * marked uploaded, or DEMO. The end time is stamped even when no VIN allows a send.
     */
    public synchronized void uploadCccReport() {

        if (mDiagCarInfo == null) {
            return;
        }
        if (mDiagCarInfo.isUpdata()) {
            return;
        }
        if ("DEMO".equalsIgnoreCase(mDiagCarInfo.getPackageId())) {
            return;
        }
        mDiagCarInfo.setDiag_end_time(System.currentTimeMillis() / 1000);

        // The report type is switched to CCC just for the build and restored at the end, so the
        // session's type is unchanged.
        String reportType = mDiagCarInfo.getReport_type();
        mDiagCarInfo.setReport_type("CCC");
        // During a diagnosis the uploaded flag stays set only if mileage is known, so a later
        // mileage broadcast can resend with the mileage; outside a diagnosis carInfoLoaded blocks
        // uploadCloudData's own CCC send.
        if (!ScannerUtils.isEmptyOrNull(mDiagCarInfo.getVin())) {
            mDiagCarInfo.setUpdata(true);
            if (AppUtils.isDiagnosing()) {
                if (!ScannerUtils.isEmptyOrNull(mDiagCarInfo.getMileage())) {
                    mDiagCarInfo.setUpdata(true);
                } else {
                    mDiagCarInfo.setUpdata(false);
                }
            } else {
                carInfoLoaded = true;
            }
            // Report type 3 for web remote, 1 for input type "5", and 2 otherwise, a different
            // default from uploadCloudData's.
            int type = 2;
            if (AppUtils.isWebRemote()){
                type = 3;
            }else if (DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")){
                type = 1;
            }
            MLog.e("DiagReport","DiagnoseUtil uploadCCCReport type:"+type);
            cloudDataList = ReportFactory.getInstance(diagnoseActivity).createCloudData(mDiagCarInfo, null, type);
            // Relies on createCloudData returning at least one entry; the first one is flagged
            // with state 1.
            cloudDataList.get(0).setState(1);
            new CloudReportUploader(diagnoseActivity).startUpload(cloudDataList);
        }
        mDiagCarInfo.setReport_type(reportType);
    }


    /**
     * 补发上次的车辆信息和系统信息
     */
    public void sendPendingReports() {
        // Replays the cached messages without the duplicate check, so the receiver may get them
        // twice.
        if (!ScannerUtils.isEmptyOrNull(lastVehicleInfoJson)) {
            SocketClient.getInstance().send(lastVehicleInfoJson);
        }
        if (!ScannerUtils.isEmptyOrNull(lastSystemJson)) {
            SocketClient.getInstance().send(lastSystemJson);
        }
    }

    /**
     * 发送车辆信息，与上次相同则不发送
     */
    public void uploadVehicleInfo() {
        // Nothing is sent without a record or for AUTOSEARCH; an identical message is dropped.
        if (mDiagCarInfo == null ) {
            return;
        }
        if ("AUTOSEARCH".equalsIgnoreCase(mDiagCarInfo.getPackageId())) {
            return;
        }
        JSONObject vehicleInfoJson  = mDiagCarInfo.getJSONObject(mDiagCarInfo);
        String msg = JsonUtils.specialRemoteVehicleInfoJsonUser(vehicleInfoJson);
        if (msg.equals(lastVehicleInfoJson)) {
            return;
        } else {
            // The message is cached before sending, so when status is not 0 outside web remote it
            // is neither sent nor retried by a later identical call.
            lastVehicleInfoJson = msg;
        }
        if (AppUtils.isWebRemote()) {
            SocketClient.getInstance().send(msg);
        } else {
            // Outside web remote the vehicle info goes to the diagnosis service as message 101
            // with the activity's reply messenger, and only while status is 0.
            if (getRunningInfo().getDiagnoseStatue() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("vehicle_info", msg);
                Message message = Message.obtain(null, 101);
                message.replyTo = diagnoseActivity.getReplyMessenger();
                message.setData(bundle);
                diagnoseActivity.sendMessage2(message);
            }
        }
    }

    //更新维修建议给远程诊断
    public void setRemoteTechAdvise(String advise){
        // Stores the advice and stamps the end time; ignored without a record.
        if (mDiagCarInfo != null){
            mDiagCarInfo.setRemote_tech_advise(advise);
            mDiagCarInfo.setDiag_end_time(System.currentTimeMillis() / 1000);
        }
    }

    public RemoteDiagRunningInfo getRemoteRunningInfo(){
        // Returns null before init.
        if(diagnoseActivity!=null)
        return diagnoseActivity.getRunningInfo();
        else
            return null;
    }

    /**
     * 补全退出时的诊断信息
     *
     * @param isCrashReport
     */
    public void finishDiag(boolean isCrashReport) {
        // Completes the record on exit; a null record or AUTOSEARCH is left alone. Empty model and
        // diagnosis model fall back to DiagnoseInfo's model, an empty year to its year.
        if (mDiagCarInfo == null || "AUTOSEARCH".equalsIgnoreCase(mDiagCarInfo.getPackageId())) {
            return;
        }
        //车型和年款没有就自己补上
        if (ScannerUtils.isEmptyOrNull(mDiagCarInfo.getModel())) {
            mDiagCarInfo.setModel(DiagnoseInfo.getInstance().getModel());
        }
        if (ScannerUtils.isEmptyOrNull(mDiagCarInfo.getDiag_car_mode())) {
            mDiagCarInfo.setDiag_car_mode(DiagnoseInfo.getInstance().getModel());
        }
        if (ScannerUtils.isEmptyOrNull(mDiagCarInfo.getYear())) {
            mDiagCarInfo.setYear(DiagnoseInfo.getInstance().getYear());
        }

        // The plate is always overwritten from the global, even when that is empty.
        mDiagCarInfo.setPlate(DiagnoseConstants.LICENSEPLATE);
        mDiagCarInfo.setDiag_end_time(System.currentTimeMillis() / 1000);
        // A missing VIN is taken from VIN_CODE unless that is empty or the literal "null".
        if(TextUtils.isEmpty(mDiagCarInfo.getVin()) && !TextUtils.isEmpty(DiagnoseConstants.VIN_CODE) && !"null".equalsIgnoreCase(DiagnoseConstants.VIN_CODE) ){
            mDiagCarInfo.setVin(DiagnoseConstants.VIN_CODE);
        }

        // Web remote sessions copy the technician fields from SocketConfig and set remote type TC,
        // which uploadCloudData's DEMO branch checks.
        if (AppUtils.isWebRemote()){
            mDiagCarInfo.setRemote_tech_advise(SocketConfig.TECH_ADVISE);
            mDiagCarInfo.setRemote_tech_id(SocketConfig.TECH_ID);
            mDiagCarInfo.setRemote_tech_name(SocketConfig.TECH_NAME);
            mDiagCarInfo.setRemote_type("TC");
        }

        String[] location = ReportFactory.getInstance(mContext).getLocation();
        mDiagCarInfo.setLat(location[0]);
        mDiagCarInfo.setLon(location[1]);
        mDiagCarInfo.setGpsType(location[2]);
        // Only a normal exit writes the record back into the local VIN store; a crash report skips
        // it.
        if (!isCrashReport)
        {
            MLog.e("DiagFlow", "---退出时诊断信息---:" + mDiagCarInfo.toString());
            uploadCloudVinInfo();
        }
    }

    /**
     * 清空报告相关的本地记录
     */
    public void clearReportPreferences()
    {
        //车主信息
        mPreferenceHelper.putString("car_owner_name", "");
        // Empties the report-related preferences and raises the fault code and special-function
        // refresh flags; the comment and vehicle-info fields are reset only when the report field
        // feature is enabled.
        mPreferenceHelper.putString("car_tester", "");
        //车维修备注
        mPreferenceHelper.putString("car_remark", "");

        mPreferenceHelper.putString("remote_report_url", "");
        //车牌照
        mPreferenceHelper.putString("licensePlateNumberDiagnew", "");
        mPreferenceHelper.putString("car_vin", "");

        //报告客户名
        mPreferenceHelper.putString("report_customer_name", "");
        DiagnoseConstants.FAULTCODE_REFRESH = true;
        DiagnoseConstants.SPECIAFUNCTIONCODE_REFRESH = true;
        DiagnoseConstants.RECORD_DISPLACEMENT = "";

        mPreferenceHelper.putString("report_sensing_html", "");// 数据流
        mPreferenceHelper.putString("report_select_image_path", "");// 图片
        mPreferenceHelper.putString("report_sensing_normal", "");
        mPreferenceHelper.putInt("repair_type", 0);//维修类型

        if (FormatUtils.isReportFieldEnabled(mContext)) {
            mPreferenceHelper.putString("report_comment", ""); // 备注
            mPreferenceHelper.putString("report_vehicle_info", "");
        }
    }

    public void clearDiagInfo(){
        // Resets the diagnosis log, the vehicle globals, the cloud flags, the record and the
        // cached remote messages; diagnoseType, currentFragmentName, the system lists and
        // hasDiagnose are left as they are.
        MLog.e("DiagFlow","清空诊断信息 clearDiagInfo");
        DiagLogUtils.getInstance().resetLogFile();

        DiagnoseConstants.RECORD_MODEL = "";
        DiagnoseConstants.RECORD_YEAR = "";
        DiagnoseConstants.MARKET_CAR_MODEL = "";
        DiagnoseConstants.LICENSEPLATE_PIC_PATH = "";
        DiagnoseConstants.LICENSEPLATE = "";
        DiagnoseConstants.RECORD_DISPLACEMENT = "";
        DiagnoseConstants.RECORD_TRANS = "";
        DiagnoseConstants.VIN_CODE = "";
        DiagnoseConstants.CAR_VENDER = "";
        DiagnoseConstants.isEnterResetDiagnose=false;

        ApplicationConfig.licenseLocals = null;

        carInfoLoaded = false;
        mModelIsKey = false;
        yearFromCloud = false;

        // The record is cleaned before the reference is dropped, in case other holders still
        // reference the same object.
        if (mDiagCarInfo != null){
            mDiagCarInfo.clean();
        }
        mDiagCarInfo = null;


        identify = 2;
        diagStartTime = 0;
        readyForDiag = true;

        lastSystemJson = "";
        lastVehicleInfoJson = "";
        lastModel = "";
        lastYear = "";
    }

    public void selectSn(Context context, final TextReceiver iSelectSNCallback) {
        // Delegates with isCarFrist set to false.
        selectSnInternal(context, false, iSelectSNCallback);
    }

    //读取序列号
    public void selectSnInternal(Context context, boolean isCarFrist, final TextReceiver iSelectSNCallback)
    {
        PreferenceHelper.getInstance(context).getString("serialNo");
        PreferenceHelper.getInstance(context).getString("carSerialNo");
        PreferenceHelper.getInstance(context).getString("heavydutySerialNo");
    }

    private void switchToDiagnoseFragment(int flag) {

        // Maps a numeric flag to a screen and mode; each branch rebuilds only when the tracked
        // screen differs, so repeated calls keep the current fragment and its state.
        MLog.d(logTagCurrentPage, "之前的界面:" + currentFragmentName);

        switch (flag){
            case 0: //传统
                diagnoseType = traditionalDiagName;
                if (TextUtils.isEmpty(currentFragmentName) || !currentFragmentName.equals(AppInitializer.getDiagClassName())) {
                    clearFragmentStack();
                    currentFragmentName = AppInitializer.getDiagClassName();
                    Bundle bundle = new Bundle();
                    // The traditional screen gets the mode token as its TRADITION_DIAG argument.
                    bundle.putString("TRADITION_DIAG",diagnoseType);
                    diagnoseActivity.showFragmentWithArgs(AppInitializer.getDiagClassName(), bundle, false);
                }
                break;
            case 2:  //普通诊断
                diagnoseType = autoDiagnoseFragmentName;
                if (TextUtils.isEmpty(currentFragmentName) || !currentFragmentName.equals(AutoDiagnoseFragment.class.getName())) {
                    clearFragmentStack();
                    currentFragmentName = AutoDiagnoseFragment.class.getName();
                    diagnoseActivity.showFragment(AutoDiagnoseFragment.class.getName());
                }
                break;
            case 6: //AI诊断
                diagnoseType = aiDiagFragmentName;
                if (TextUtils.isEmpty(currentFragmentName) || !currentFragmentName.equals(aiDiagFragmentName)) {
                    clearFragmentStack();
                    currentFragmentName = aiDiagFragmentName;
                    Bundle bundle = new Bundle();
                    // The AI readiness screen is opened with input_type "7".
                    bundle.putString("input_type","7");
                    diagnoseActivity.showFragmentWithArgs(aiDiagFragmentName, bundle, false);
                }
                break;
            case 9: //胎压枪
                if (TextUtils.isEmpty(currentFragmentName) || !currentFragmentName.equals(syteVexFragmentName)) {
                    clearFragmentStack();
                    currentFragmentName = syteVexFragmentName;
                    diagnoseActivity.showFragment(syteVexFragmentName);
                }
                diagnoseType = syteVexFragmentName;
                break;
            // Always rebuilds, and sets diagnoseType to the traditional token, which isInDiagMode
            // does not count as a diagnosis mode.
            case 11:  //AI诊断
                clearFragmentStack();
                currentFragmentName = AutoDiagnoseFragment2.class.getName();
                getInstance().setDiagnoseType(traditionalDiagName);
                diagnoseActivity.showFragment(AutoDiagnoseFragment2.class.getName());
                break;
            // Shows the same fragment as flag 2 under the ADAS mode, so switching between flags 2
            // and 12 changes only diagnoseType.
            case 12: //ADAS智能诊断
                diagnoseType = adasDiagType;
                if (TextUtils.isEmpty(currentFragmentName) || !currentFragmentName.equals(AutoDiagnoseFragment.class.getName())) {
                    clearFragmentStack();
                    currentFragmentName = AutoDiagnoseFragment.class.getName();
                    diagnoseActivity.showFragment(AutoDiagnoseFragment.class.getName());
                }
                break;
            case 13: //自动搜索
                diagnoseType = resetFragmentName;
                if (TextUtils.isEmpty(currentFragmentName) || !currentFragmentName.equals(ResetDiagnoseFragment.class.getName())) {
                    clearFragmentStack();
                    currentFragmentName = ResetDiagnoseFragment.class.getName();
                    diagnoseActivity.showFragment(ResetDiagnoseFragment.class.getName());
                }
                break;
            // Any other flag leaves both the screen and the mode unchanged.
            default:
                break;
            }
    }

    private void clearFragmentStack() {
        // Removes the tracked fragments, detaches the activity callback and pops the entire back
        // stack inclusively.
        removeFragmentsInList();
        diagnoseActivity.addCallback(null);
        if (diagnoseActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            diagnoseActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }


    private void removeFragmentsInList() {
        Fragment fragment;
        for (String fragmentClass : fragmentList) {
            fragment = diagnoseActivity.getSupportFragmentManager().findFragmentByTag(fragmentClass);
            // Each found fragment is removed in its own committed transaction; commit is
            // asynchronous, so removal completes later.
            if (fragment != null) {
                diagnoseActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
    }

    // 发送诊断事件给监听者
    private void sendCommonEvent(int type) {
        // Posts a successful CommonEvent of the given type on the default EventBus.
        MLog.e("DiagFlow", "diagnose util 将事件发送给监听者:" + type);
        CommonEvent event = new CommonEvent<>();
        event.setEventType(type);
        event.setSuccessful(true);
        EventBus.getDefault().post(event);
    }

    private void replaceFragment(String fragmentClassName) {
        // Reuses a fragment already registered under the class-name tag, otherwise instantiates
        // one, and replaces the container content.
        Fragment fragment = diagnoseActivity.getSupportFragmentManager().findFragmentByTag(fragmentClassName);
        Fragment target = fragment == null ? Fragment.instantiate(diagnoseActivity, fragmentClassName) : fragment;
        FragmentTransaction transaction = diagnoseActivity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_fragment_contanier, target, fragmentClassName);
        transaction.commit();
    }

    public void switchFragment(String fragmentClassName, Bundle args, boolean isAddStack) {
        // Always shows a new instance: an existing fragment under this tag is removed first. The
        // target must extend BaseFragment2, or the cast throws ClassCastException.
        Fragment fragment = diagnoseActivity.getSupportFragmentManager().findFragmentByTag(fragmentClassName);
        Fragment target;
        if (fragment == null) {
            target = Fragment.instantiate(diagnoseActivity, fragmentClassName);
        } else {
            diagnoseActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            target = Fragment.instantiate(diagnoseActivity, fragmentClassName);
        }
        ((BaseFragment2) target).setFragmentArguments(args);
        FragmentTransaction transaction = diagnoseActivity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_fragment_contanier, target, fragmentClassName);
        // The back-stack entry is named after the fragment class when requested.
        if (isAddStack) {
            transaction.addToBackStack(fragmentClassName);
        }
        transaction.commit();
    }

    public void updatePlate(String plate)
    {
        // Ignored without a record; with a VIN the plate is also written into the local VIN store.
        if (mDiagCarInfo == null) {
            return;
        }
        mDiagCarInfo.setPlate(plate);
        if(!ScannerUtils.isEmptyOrNull(mDiagCarInfo.getVin())){
            VinInfoStore.getInstance(mContext).updatePlate(mDiagCarInfo.getVin(),plate);
        }
    }

    public void removeFragmentByName(FragmentActivity activity,String fragmentName){
        // A null activity or an unknown tag does nothing.
        if (activity != null) {
            Fragment fragment;
            fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentName);
            if (fragment != null) {
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
    }

    public boolean isInDiagMode(){
        // Only auto, AI readiness, ADAS and reset count; traditional, guard and tyre-pressure
        // modes do not.
        return diagnoseType.equals(autoDiagnoseFragmentName) ||  diagnoseType.equals(aiDiagFragmentName) || diagnoseType.equals(adasDiagType)|| diagnoseType.equals(resetFragmentName);
    }

    public boolean isOnSpecialFragment() {
        return (VehicleInfoFragment.class.getName().equals(currentFragmentName) || RepairRecordFragment.class.getName().equals(currentFragmentName) || VehiclesInfoCheckFragment.class.getName().equals(currentFragmentName) || AutoDiagnoseFragment2.class.getName().equals(currentFragmentName));
    }

    public boolean isAutoDiagRunning() {
        // Auto diagnosis counts as running while the mode is auto and either a diagnosis runs or
        // the AI flag is set.
        return isDiagType(autoDiagnoseFragmentName) && (AppUtils.isDiagnosing() || mAiDiagnose);
    }

    public void onMileageBroadcast(String odo) {

        if (TextUtils.isEmpty(odo)) {
            return;
        }
        MLog.e("XEE","获取到里程广播:"+odo);
        // Values "0", " " and empty are ignored, as is status 1; "12345" with a record is stored
        // and triggers uploadCccReport, which during a diagnosis now keeps the record marked
        // uploaded because mileage is known.
        if (!"0".equals(odo) && !TextUtils.isEmpty(odo) && !" ".equals(odo) && mDiagCarInfo != null &&  diagnoseActivity.getRunningInfoLocal().getDiagnoseStatue() != 1){
            mDiagCarInfo.setMileage(odo);
            uploadCccReport();
        }
    }

    public void onVinBroadcast(String vin) {
        // Spaces are stripped, so "ABC 123" becomes "ABC123".
        if (!ScannerUtils.isEmptyOrNull(vin)) {
            vin = vin.replace(" ", "");
        }
        if (!ScannerUtils.isEmptyOrNull(vin) && diagnoseActivity.getRunningInfoLocal().getDiagnoseStatue() != 1) {
            // Only the first VIN is taken: a record that already has one ignores later broadcasts.
            if (mDiagCarInfo != null && ScannerUtils.isEmptyOrNull(mDiagCarInfo.getVin())) {
                MLog.e("XEE", "获取到VIN码的广播 VIN:" + vin);
                mDiagCarInfo.setVin(vin);
                DiagnoseConstants.VIN_CODE = vin;
                if (diagnoseActivity.getRunningInfoLocal().getDiagnoseStatue() == 0 || AppUtils.isWebRemote()) {
                    uploadVehicleInfo();
                }
                // The cloud query runs after the upload; on success its result refines the record
                // and triggers a further upload, while failure leaves the record as is.
                checkVinAndShowDialog(diagnoseActivity, DiagnoseConstants.VIN_CODE, new StateCallback() {
                    @Override
                    public void restoreState(Bundle bundle) {
                        if (mDiagCarInfo != null) {
                            updateCarInfoFromBundle(bundle);
                        }
                    }

                    @Override
                    public void onReady() {}
                });
            }
        }
    }

    public void onDiagnoseExit()
    {
        // Diagnosis is marked stopped first, then the exit path is chosen by the tracked screen;
        // every exception is printed and swallowed.
        AppUtils.setDiagnosing(false);
        MLog.d(logTagCurrentPage, "OnDiagnoseExit:之前的界面:" + currentFragmentName + " type:" + diagnoseType);
        try {
            // With no tracked screen or the history marker, a web remote session is released
            // before the activity closes.
            if (TextUtils.isEmpty(currentFragmentName) || currentFragmentName.equals(DiagnoseManager.historyFragmentName)) {
                if (AppUtils.isWebRemote()) {
                    releaseDiagnose();
                }
                diagnoseActivity.finish();
            } else if (currentFragmentName.equals(autoDiagnoseFragmentName) || currentFragmentName.equals(aiDiagFragmentName) || currentFragmentName.equals(DiagnoseManager.resetFragmentName) ) {
                resetDiagState();
                diagnoseActivity.finish();
            } else if (currentFragmentName.equals(repairFragmentName)) {
                resetDiagState();
                clearFragmentStack();
                diagnoseActivity.finish();
            } else if (currentFragmentName.equals(guardFragmentName)) {
                resetDiagState();
                // The guard screen posts event 52 to listeners before finishing.
                sendCommonEvent(52);
                diagnoseActivity.finish();
            } else {
                MLog.d(logTagCurrentPage, "diagnoseType:" + diagnoseType + "--之前的界面--:" + currentFragmentName);
                // Any other screen is shown again without arguments and the activity stays open.
                diagnoseActivity.showFragmentWithArgs(currentFragmentName, null, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 根据VIN请求车辆数据
     *
     * @param context
     * @param vin
     */
    public void requestVinInfoWithDialog(Context context, String vin, final boolean isShowDialog, final StateCallback listener)
    {
        // Uses the global plate for the query.
        requestVinInfo(context, vin, DiagnoseConstants.LICENSEPLATE, isShowDialog, listener);
    }

    public void checkVinAndShowDialog(Context context, String vin, final StateCallback listener){
        // The dialog is shown only outside auto diagnosis, a running diagnosis and OBD diagnosis.
        boolean isShowDialog = !isAutoDiagnose() && !AppUtils.isDiagnosing() && !isObdDiagnose();
        requestVinInfo(context, vin, DiagnoseConstants.LICENSEPLATE, isShowDialog, listener);
    }

    public void requestVinInfo(Context context, String vin, String plate, boolean isShowDialog, final StateCallback callback)
    {

        // The dialog is created on every call but shown only when asked, and it cannot be
        // cancelled by touch or the back key; the callback must not be null.
        if (mLoadingDialog2 != null) {
            mLoadingDialog2.dismiss();
        }

        mLoadingDialog2 = new LoadingDialog2(context, false, context.getResources().getString(R.string.common_title_tips), context.getString(R.string.identify_now), false);
        mLoadingDialog2.setCanceledOnTouchOutside(false); //屏蔽对话框外触摸
        mLoadingDialog2.setCancelable(false);  //屏蔽返回键
        if (isShowDialog)
        {
            mLoadingDialog2.show();
        }
        // Both cloud flags are cleared before the query and set on success only for a non-empty
        // model or year, so a failed query leaves them false.
        mModelIsKey = false;
        yearFromCloud = false;
        CarInfoQuery carInfoQuery = new CarInfoQuery(context);
        carInfoQuery.queryCarInfo(vin, "", plate, new ResultListener() {
            @Override
            public void onFailed(int errorCode) {
                // On failure the callback gets onReady with no data; on success it gets
                // restoreState with the result bundle.
                mLoadingDialog2.dismiss();
                callback.onReady();
            }

            @Override
            public void onSuccess(Bundle result) {
                mLoadingDialog2.dismiss();
                if(!ScannerUtils.isEmptyOrNull(result.getString("market_car_model"))){
                   mModelIsKey = true;
                    MLog.e("VinQuery", "力洋已经返回车型:"+result.getString("market_car_model"));
                }
                if(!ScannerUtils.isEmptyOrNull(result.getString("year"))){
                    yearFromCloud = true;
                    MLog.e("VinQuery", "力洋已经返回年款:"+result.getString("year"));
                }
                callback.restoreState(result);
            }
        });
    }

    public void handleIntentPackage(Intent intent) {
        String packageId = intent.getStringExtra("package_id");//车型ID
        // Diagnosis identity is set to 0 even when no package id is given.
        DiagnoseConstants.setDiagIdentity(0);
        if (!TextUtils.isEmpty(packageId)){

            // Stores the remote_sn extra as the serial number before opening the package.
            PreferenceHelper.getInstance(mContext).putString("serialNo", intent.getStringExtra("remote_sn"));
            FormatUtils.openPackage(diagnoseActivity, packageId);
        }
    }

    /**
     * 根据传入的VIN或车型ID启动诊断
     *
     * @param intent
     */
    public void handleIntentVin(Intent intent) {
        // Ignored while a diagnosis runs; a package id takes precedence over the VIN.
        if (AppUtils.isDiagnosing()) {
            return;
        }
        String vin = intent.getStringExtra("VIN");
        String packageId = intent.getStringExtra("package_id");
        if (TextUtils.isEmpty(packageId)) {
            FormatUtils.openDiagnoseByVin(diagnoseActivity, vin);
        } else {
            MLog.e("XEE", "通过packageID启动2:"+packageId);
            FormatUtils.openPackage(diagnoseActivity, packageId);
        }
    }

    private void uploadCloudVinInfo()
    {
        // Saves a subset of the record (VIN, plate, package, model, diagnosis model, year, vendor,
        // displacement, transmission, brand) into the local VIN store; engine, cylinders and
        // camshaft are not kept.
        if (mDiagCarInfo == null)
        {
            return;
        }
        CloudVINInfo cloudVINInfo = new CloudVINInfo();
        cloudVINInfo.setVin(mDiagCarInfo.getVin());
        cloudVINInfo.setPlate(mDiagCarInfo.getPlate());
        cloudVINInfo.setPackage_id(mDiagCarInfo.getPackageId());

        cloudVINInfo.setModel(mDiagCarInfo.getModel());
        cloudVINInfo.setDiagnose_model(mDiagCarInfo.getDiag_car_mode());
        cloudVINInfo.setYear(mDiagCarInfo.getYear());
        cloudVINInfo.setVender(mDiagCarInfo.getCarVender());
        cloudVINInfo.setDisplacement(mDiagCarInfo.getDisplacement());
        cloudVINInfo.setTrans(mDiagCarInfo.getTransmission());

        cloudVINInfo.setCar_brand(mDiagCarInfo.getCar_series());
        VinInfoStore.getInstance(mContext).saveVinInfo(cloudVINInfo);
    }

    public void restoreVin(Bundle bundle) {
        // Clears the session and the fragment stack, then restarts diagnosis from the VIN in the
        // bundle.
        clearDiagInfo();
        clearFragmentStack();
        DiagnoseConstants.VIN_CODE = bundle.getString("VIN_CODE");
        FormatUtils.openDiagnoseByVin(diagnoseActivity, DiagnoseConstants.VIN_CODE);
    }

    /**
     * 存在专用和通用软件时，换成已下载的那个软件包ID
     */
    public String resolvePackageId(Context context, String m_PackageID) {
        // An empty id is returned unchanged; the case of the ids is kept, only the lookup is
        // upper-cased.
        if (ScannerUtils.isEmptyOrNull(m_PackageID)) {
            return m_PackageID;
        }
        String downloaded;
        if (m_PackageID.contains(",")) {
            // Ids without alternatives go to commonPackages, and each id with alternatives is
            // added to result followed by its alternatives, without duplicates. Example: "A,B"
            // where A has alternatives [A1, A2] and B has none gives result [A, A1, A2] and
            // commonPackages [B].
            String[] packages = m_PackageID.split(",");
            List<String> result = new ArrayList<>();
            List<String> commonPackages = new ArrayList<>();  //不存在专用或者通用的packageid
            //如果存在通用的和专用的车型，通用的和专用的都要一起传送
            for (String pkg : packages) {
                if (!ScannerUtils.isEmptyOrNull(pkg)) {
                    List<String> temp = DeviceUtils2.getSoftPackageIds(pkg.toUpperCase());
                    if (temp.size() == 0) {
                        commonPackages.add(pkg);
                    } else {
                        if (!result.contains(pkg)) {
                            result.add(pkg);
                        }
                        for (String s : temp) {
                            if (!result.contains(s)) {
                                result.add(s);
                            }
                        }
                    }
                }
            }
            // With no alternatives anywhere, or none downloaded, the input is returned unchanged.
            if (result.size() <= 0) {
                MLog.e("PackageSelect","--没有专用和通用软件，按原有逻辑走---:"+m_PackageID);
                return m_PackageID;
            }
            for (String s : result) {
                MLog.e("PackageSelect","--专用通用的车型列表---"+s);
            }
            downloaded = findDownloadedPackageId(context,result);  //判断哪个车型下载了
            if (TextUtils.isEmpty(downloaded)){
                MLog.e("PackageSelect","--专用和通用都没有下载，按原有逻辑走---:"+m_PackageID);
                return m_PackageID;
            }
            // Continuing the example with A1 as the first downloaded entry, the answer is "B,A1":
            // ids without alternatives plus the downloaded one, joined by commas.
            if (commonPackages.size() > 0 ){
                commonPackages.add(downloaded);
                m_PackageID = "";
                for (int i = 0; i < commonPackages.size(); i++) {
                    if(i == commonPackages.size()-1){
                        m_PackageID = m_PackageID + commonPackages.get(i);
                    }else {
                        m_PackageID = m_PackageID + commonPackages.get(i) + ",";
                    }
                }
                MLog.e("PackageSelect","--返回了专用通用和其他类型的软件包，重新组装的软件包ID---:"+m_PackageID);
                return m_PackageID;
            }
            MLog.e("PackageSelect","--只返回了专用和通用软件包，其中已经下载的是---:"+downloaded);
        } else {
            // A single id checks only its alternatives, not the id itself, for a download.
            List<String> temp = DeviceUtils2.getSoftPackageIds(m_PackageID.toUpperCase());
            if (temp.size() == 0) {
                MLog.e("PackageSelect","不存在专用通用的车型,按原有逻辑处理---"+m_PackageID);
                return m_PackageID;
            }
            downloaded = findDownloadedPackageId(context,temp);  //判断哪个车型下载了
            if (TextUtils.isEmpty(downloaded)){
                MLog.e("PackageSelect","--只返回一个通用或专用软件包,都没下载，按原有逻辑走----:"+m_PackageID);
                return m_PackageID;
            }
            MLog.e("PackageSelect","--只返回一个通用或专用软件包,其中已经下载的是----:"+downloaded);
        }
        // When only ids with alternatives were given, the single downloaded id replaces the whole
        // input.
        m_PackageID = downloaded;
        return m_PackageID;
    }

    /**
     * 判断list中哪个车型下载了
     * @param zyOrTyList
     * @return 第一个已下载的车型，都没下载返回空串
     */
    private String findDownloadedPackageId(Context context,List<String> zyOrTyList){
        // Checks in list order and returns the first downloaded id, so the order built by
        // resolvePackageId decides between candidates; getCarIcon must not return null.
        for (String s: zyOrTyList){
            if (CarIconManager.getInstance(context).getCarIcon(s).getIsDownload()){
                MLog.e("PackageSelect",s+" 已经下载--");
                return s;
            }
            MLog.e("PackageSelect",s+" 未下载--");
        }
        return "";
    }

    public void startPlateSearch(final Activity activity, String plate) {
        // The plate goes into both the global and scanPlate before the query; success stores the
        // result as extraBundle and clears the user's vehicle choice, and either outcome enters
        // auto diagnosis.
        DiagnoseConstants.LICENSEPLATE = plate;
        setScanPlate(plate);
        PlateVinQuery query = new PlateVinQuery(activity);
        query.queryVinByPlate(DiagnoseConstants.LICENSEPLATE, new ResultListener() {
            @Override
            public void onFailed(int errorCode) {
                enterDiagModule(activity, autoDiagnoseFragmentName);
            }

            @Override
            public void onSuccess(Bundle result) {
                setExtraBundle(result);
                setUserSelectVehicleInfo(null);
                enterDiagModule(activity, autoDiagnoseFragmentName);
            }
        });
    }

    public void init(DiagnoseActivity diagnoseActivity,Context context)
    {
        // Must run before any method that touches the activity; each call appends the tracked tags
        // again.
        this.diagnoseActivity = diagnoseActivity;
        this.mContext = context;
        mPreferenceHelper = PreferenceHelper.getInstance(diagnoseActivity);

        fragmentList.add(autoDiagnoseFragmentName);
        fragmentList.add(VehicleInfoFragment.class.getName());
        fragmentList.add(RepairRecordFragment.class.getName());
        fragmentList.add(traditionalDiagName);
    }


    public DiagnoseRunningInfo getRunningInfo()
    {
        // Returns null before init.
        if (diagnoseActivity != null)
        {
            return diagnoseActivity.getRunningInfoLocal();
        }
        else
        {
            return null;
        }
    }

    public BasicSystemStatusBean getSystemScanBean() {
        return mSystemScanBean;
    }
    public void setSystemScanBean(BasicSystemStatusBean mSystemScanBean) {
        this.mSystemScanBean = mSystemScanBean;
    }
    public void setDiagMode(int diagMode)
    {
        this.diagMode = diagMode;
    }

    public void setSysFunConfig(Context context, boolean isSet) {
        // Delegates with isNewPath set to true.
        writeStdCfg(context, isSet, true);
    }

    //设置系统配置
    public void writeStdCfg(Context context, boolean isSet, boolean isNewPath) {
        try {
            // Writes SysFunSrv = "1;" into STD_CFG of StdCfg.ini under the root path, or removes
            // the key, then saves; failures are printed and swallowed.
            String apkDir = PathUtils.getRootPath(context);
            IniFile iniFile = new IniFile(new File(apkDir + File.separator + "StdCfg.ini"), true);
            if (isSet){
                MLog.e("DiagFlow","*******************增加配置**************");
                iniFile.putValue("STD_CFG", "SysFunSrv", "1;");
            }else{
                MLog.e("DiagFlow","*******************去掉配置**************");
                iniFile.removeValue("STD_CFG", "SysFunSrv");
            }
            iniFile.save();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void finishDiagInfo(){
        // Non-crash variant of finishDiag, so the VIN store is updated.
        finishDiag(false);
    }

    /**
     * 用远程传来的JSON更新车辆信息
     *
     * @param json
     */
    public void onRemoteVehicleInfo(String json) {
        // The start time is stamped once per session, on the first remote message.
        if (diagStartTime == 0) {
            diagStartTime = System.currentTimeMillis() / 1000;
        }
        if (mDiagCarInfo == null) {
            mDiagCarInfo = new DiagCarInfo();
            lastModel = "";
            lastYear = "";
        }
        mModelIsKey = true;
        yearFromCloud = true;
        // The record is replaced by the parsed JSON, so fields set locally before are lost.
        mDiagCarInfo = mDiagCarInfo.getDiagCarInfoFromJSon(json);
        mDiagCarInfo.setReport_type("TC");
        mDiagCarInfo.setDiag_start_time(diagStartTime);
        carInfoLoaded = true;
        if (TextUtils.isEmpty(DiagnoseConstants.DIAGNOSE_LANGUAGE)) {
            DiagnoseConstants.DIAGNOSE_LANGUAGE = mDiagCarInfo.getLanguage();
        }
        // The cloud flags stay true only when a message repeats the previous non-empty model or
        // year: a first "M" after "" clears mModelIsKey, and a second "M" keeps it.
        if (ScannerUtils.isEmptyOrNull(mDiagCarInfo.getModel()) || !lastModel.equals(mDiagCarInfo.getModel())) {
            mModelIsKey = false;
        }
        if (ScannerUtils.isEmptyOrNull(mDiagCarInfo.getYear()) || !lastYear.equals(mDiagCarInfo.getYear())) {
            yearFromCloud = false;
        }
        // Concatenating with "" turns a null value into the text "null".
        lastModel = "" + mDiagCarInfo.getModel();
        lastYear = "" + mDiagCarInfo.getYear();
    }

    /**
     * 不经过诊断直接上传车辆信息报告
     *
     * @param packageid
     * @param car_name 为空时按车型ID查找车名
     */
    public void startCloudDiag(String packageid, String car_name) {
        /*先清空之前的故障码信息*/
        DiagnoseProcessInfoUtil.getInstance().clearAllSystemData();
        // Sends a vehicle-only CCC report without diagnosing, after clearing the recorded systems
        // and the report factory; an existing record is reused.
        ReportFactory.getInstance(diagnoseActivity).init();
        if (mDiagCarInfo == null) {
            mDiagCarInfo = new DiagCarInfo();
        }
        mDiagCarInfo.setReport_type("CCC");
        mDiagCarInfo.setPackageId(packageid);
        // Series precedence: the given car name, otherwise the name looked up for the package,
        // otherwise the package id itself.
        if (!ScannerUtils.isEmptyOrNull(car_name) || !TextUtils.isEmpty(car_name = FormatUtils.getSoftNameByPackage(diagnoseActivity, packageid))) {
            packageid = car_name;
        }
        mDiagCarInfo.setCar_series(packageid);
        fillCarInfo(false);
        uploadCccReport();
    }

    public void clearSystemLists() {
        if (faultSystemList != null) {
            faultSystemList.clear();
        }
        if (systemStatusList != null) {
            systemStatusList.clear();
        }
    }

    public void showIconFragment(String diagType) {
        MLog.e("DiagFlow", "开始进入 showIconFragment:" + diagType);
        // Any non-empty type other than auto diagnosis turns auto diagnosis off and clears the
        // session; auto diagnosis keeps the current record.
        if (!autoDiagnoseFragmentName.equalsIgnoreCase(diagType) && !ScannerUtils.isEmptyOrNull(diagType)) {
            getInstance().setAutoDiagnose(false);
            clearDiagInfo();
        }
        // Each known token maps to a switchToDiagnoseFragment flag; unknown or empty tokens do
        // nothing.
        if (!TextUtils.isEmpty(diagType)) {
            if (diagType.equals(traditionalDiagName)) {
                switchToDiagnoseFragment(0);
            } else if (diagType.equals(autoDiagnoseFragmentName)) {
                switchToDiagnoseFragment(2);
            } else if (diagType.equals(remoteDiagType)) {
                switchToDiagnoseFragment(5);
            } else if (diagType.equals(aiDiagFragmentName)) {
                switchToDiagnoseFragment(6);
            } else if (diagType.equals(syteVexFragmentName)) {
                switchToDiagnoseFragment(9);
            } else if (diagType.equals(aiDiagFromCarIconType)) {
                switchToDiagnoseFragment(11);
            } else if (diagType.equals(adasDiagType)) {
                switchToDiagnoseFragment(12);
            } else if (diagType.equals(resetFragmentName)) {
                switchToDiagnoseFragment(13);
            }
        }
    }

    public void showGuardFragment(String diagType, String guardType, Bundle data) {
        // Only the guard screen token is handled; its bundle carries guard_Type and, when present,
        // the data under bundle_data, and it is rebuilt only when not already shown.
        MLog.e("DiagFlow", "开始进入:" + diagType + ",diagnoseType:" + diagnoseType + ",guardType:" + guardType);
        if (!TextUtils.isEmpty(diagType)) {
            MLog.d(logTagCurrentPage, "之前的界面:" + currentFragmentName);
            if (diagType.equals(guardFragmentName)) {
                diagnoseType = guardFragmentName;
                if (TextUtils.isEmpty(currentFragmentName) || !currentFragmentName.equals(LoadingConnectFragment.class.getName())) {
                    clearFragmentStack();
                    currentFragmentName = LoadingConnectFragment.class.getName();
                    Bundle bundle = new Bundle();
                    bundle.putString("guard_Type", guardType);
                    if (data != null) {
                        bundle.putBundle("bundle_data", data);
                    }
                    diagnoseActivity.showFragmentWithArgs(LoadingConnectFragment.class.getName(), bundle, false);
                }
            }
        }
    }

    public void setCurrentFragmentName(String currentFragmentName) {
        this.currentFragmentName = currentFragmentName;
    }

    public String getCurrentFragmentName() {
        return currentFragmentName;
    }

    public void setDiagnoseType(String diagnoseType) {
        this.diagnoseType = diagnoseType;
    }

    public void setFullSystemDiagnose(boolean fullSystemDiagnose){
        this.fullSystemDiagnose = fullSystemDiagnose;
    }

    public boolean isFullSystemDiagnose(){
        return fullSystemDiagnose;
    }

    public String getDiagnoseType()
    {
        return diagnoseType;
    }

    public boolean receiveMsgFromDiag() {
        return receiveMsgFromDiag;
    }

    public void setReceiveMsgFromDiag(boolean receiveMsgFromDiag) {
        this.receiveMsgFromDiag = receiveMsgFromDiag;
    }

    /**
     * 用车联网返回的结果更新车辆信息
     *
     * @param bundle 包含车型、年款、车牌号等
     */
    public void updateCarInfoFromBundle(Bundle bundle){
        // Ignored without a record or for AUTOSEARCH. An empty model, diagnosis model or year
        // falls back to DiagnoseInfo; the remaining fields are copied as given, even when absent.
        if (mDiagCarInfo != null && !"AUTOSEARCH".equalsIgnoreCase(mDiagCarInfo.getPackageId())) {

            mDiagCarInfo.setModel(TextUtils.isEmpty(bundle.getString("market_car_model")) ? DiagnoseInfo.getInstance().getModel() : bundle.getString("market_car_model"));
            mDiagCarInfo.setDiag_car_mode(TextUtils.isEmpty(bundle.getString("diag_car_model")) ? DiagnoseInfo.getInstance().getModel() : bundle.getString("diag_car_model"));
            mDiagCarInfo.setYear(TextUtils.isEmpty(bundle.getString("year")) ? DiagnoseInfo.getInstance().getYear() : bundle.getString("year"));
            mDiagCarInfo.setDisplacement(bundle.getString("displacement"));
            mDiagCarInfo.setTransmission(bundle.getString("gearBox"));
            mDiagCarInfo.setEngine(bundle.getString("engine"));
            mDiagCarInfo.setCylinders(bundle.getString("cylinders"));
            mDiagCarInfo.setCamshaft(bundle.getString("camshaft"));
            // The cloud plate fills the global only when no plate is set yet; the record then
            // takes the global.
            if (ScannerUtils.isEmptyOrNull(DiagnoseConstants.LICENSEPLATE)) {
                DiagnoseConstants.LICENSEPLATE = bundle.getString("plate");
            }
            mDiagCarInfo.setPlate(DiagnoseConstants.LICENSEPLATE);

            mDiagCarInfo.setCarVender(bundle.getString("carVender"));

            // refresh location
            String[] location = ReportFactory.getInstance(mContext).getLocation();
            mDiagCarInfo.setLat(location[0]);
            mDiagCarInfo.setLon(location[1]);
            mDiagCarInfo.setGpsType(location[2]);

            // The header is refreshed before the vehicle info is pushed to the service or the
            // remote side.
            refreshCarInfoUi();
            if (diagnoseActivity.getRunningInfoLocal().getDiagnoseStatue() == 0 || AppUtils.isWebRemote()) {
                uploadVehicleInfo();
            }
        }
    }

    /**
     * Returns the live list, so changes by callers affect later reports.
     */
    public ArrayList<BasicSystemStatusBean> getFaultSystemList()
    {
        return faultSystemList;
    }

    public ArrayList<BasicSystemStatusBean> getSystemStatusList() {
        return systemStatusList;
    }

    public void markNotReady() {
        readyForDiag = false;
    }

    public void markDiagEnd() {
        // Stamps the end time in seconds; ignored without a record.
        if (mDiagCarInfo != null) {
            mDiagCarInfo.setDiag_end_time(System.currentTimeMillis() / 1000);
        }
    }

    //退出远程诊断服务
    public void releaseDiagnose() {
        // Tears down remote diagnosis in this order: diagnosis identity from the refresh count,
        // socket release, remote service stop, remote flag off, mode reset, and, when web remote
        // is enabled, the exit message.
        DiagnoseConstants.setDiagIdentity(DatastreamConfig.getRefreshCount());
        SocketClient.getInstance().release();
        RemoteDiagnoseController.getInstance().stopRemoteService();
        AppUtils.setRemoteActive(false);
        resetDiagState();
        if(RemoteDiagFlags.webRemoteEnabled){
            RemoteDiagManager.getInstance().sendExitMessage();
        }
    }

    /*用户选择的车型信息*/
    public Bundle getUserSelectVehicleInfo() {
        return userSelectVehicleInfo;
    }

    public boolean isReadyForDiag() {
        return readyForDiag;
    }

    public void setFaultCodeReportRemark(String remark){
        // These report setters are ignored while no record exists.
        if (mDiagCarInfo != null){
            mDiagCarInfo.setReport_remark(remark);
        }
    }

    public void setFaultCodeReportTester(String tester){
        if (mDiagCarInfo != null){
            mDiagCarInfo.setReport_tester(tester);
        }
    }

    public void setFaultCodeReportCustomer(String customer){
        if (mDiagCarInfo != null){
            mDiagCarInfo.setReport_customer(customer);
        }
    }

    public void setServiceFee(String fee){
        if (mDiagCarInfo != null){
            mDiagCarInfo.setService_fee(fee);
        }
    }

    public void setFaultCodeReportRepairType(String repair_type){
        if (mDiagCarInfo != null){
            mDiagCarInfo.setReport_repair_type(repair_type);
        }
    }

    public int startDiag(final Activity activity)
    {
        // Equivalent to mode 0, automatic diagnosis, with request code 0.
        return startDiagWithFlags(activity, 0, 0);
    }

    public int startDiagWithFlags(final Activity activity, final int modelFlag, final int requestCode)
    {
        return checkDiagnoseEntry(activity, modelFlag, requestCode);
    }

    private int checkDiagnoseEntry(final Activity activity, final int modelFlag, final int requestCode)
    {
        // Returns 165 after the dialog when plate scanning is asked for during a diagnosis, and
        // 161 when either device check holds.
        if (modelFlag == 1 && AppUtils.isDiagnosing())
        {
            showExitDiagnoseDialog(activity);
            return 165;
        }

        if (FormatUtils.isDeviceRegistered(mContext) ||
                FormatUtils.isAppLocked(activity))
        {
            return 161;
        }

        // When the device is not ready, selectSn gets a callback that calls startDiagByModel, and
        // 162 is returned at once; otherwise startDiagByModel's own code is returned.
        if (!FormatUtils.checkDeviceReady(activity))
        {
            selectSn(activity, new TextReceiver() {
                @Override
                public void receiveText(String text) {
                    startDiagByModel(activity, modelFlag, requestCode);
                }
            });
            return 162;
        } else {
            return startDiagByModel(activity, modelFlag, requestCode);
        }
    }

    private void showExitDiagnoseDialog(final Activity activity) {
        // Confirming dismisses the dialog and brings DiagnoseActivity forward.
        final MessageDialog dialog = new MessageDialog(activity, R.string.dialog_title_default, R.string.exit_current_diagnose_frist, true);
        dialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                FormatUtils.startActivity(activity, DiagnoseActivity.class, null);
            }
        });
        dialog.show();
    }

    private void startVinScan(final Activity activity, final int requestCode){
        // Scanner mode 0 is used for VINs; a toast explains when it cannot start.
        boolean result = ScannerUtils.startScanner(activity, requestCode, 0);
        if (!result){
            FormatUtils.showToast(activity, activity.getString(R.string.vin_scanapk));
        }
    }

    public void startGuardUpgrade() {
        diagnoseActivity.startFirmwareUpgrade();
    }

    public void sendDiagCommand(String cmd) {
        diagnoseActivity.sendJsonMessage(cmd);
    }

    public void setMetric(String metric)
    {
        if (mDiagCarInfo != null)
        {
            mDiagCarInfo.setMetric(metric);
        }
    }

    public void updateDiagnosisPath()
    {
        if (mDiagCarInfo != null)
        {
            mDiagCarInfo.setDiagnosis_path(DiagnoseConstants.DIAGNOSE_CURRENT_PATH);
        }
    }

    public String getEngineSummary()
    {
        // Joins the non-empty engine, displacement, cylinders and camshaft with spaces; "E1",
        // "1.6L", "4" and an empty camshaft give "E1 1.6L 4 " with a trailing space. Returns ""
        // without a record.
        StringBuilder summary = new StringBuilder();
        DiagCarInfo diagCarInfo = mDiagCarInfo;
        if (diagCarInfo == null)
        {
            return "";
        }

        if (!ScannerUtils.isEmptyOrNull(diagCarInfo.getEngine()))
        {
            summary.append(diagCarInfo.getEngine()).append(" ");
        }

        if (!ScannerUtils.isEmptyOrNull(diagCarInfo.getDisplacement()))
        {
            summary.append(diagCarInfo.getDisplacement()).append(" ");
        }

        if (!ScannerUtils.isEmptyOrNull(diagCarInfo.getCylinders()))
        {
            summary.append(diagCarInfo.getCylinders()).append(" ");
        }

        if (!ScannerUtils.isEmptyOrNull(diagCarInfo.getCamshaft()))
        {
            summary.append(diagCarInfo.getCamshaft());
        }
        return summary.toString();
    }

    public String getAdditionalInfo(){
        return additionalInfo;
    }

    public void setAutoDiagnose(boolean m_IsAutoDiagnose)
    {
        // Mirrored into DiagnoseConstants so code outside this class sees the same flag.
        DiagnoseConstants.isAutoDiagnose = m_IsAutoDiagnose;
        this.autoDiagnose = m_IsAutoDiagnose;
    }

    public boolean isAutoDiagnose()
    {
        return autoDiagnose;
    }

    public void addSystemStatus(BasicSystemStatusBean bean) {
        systemStatusList.add(bean);
    }

    public void addFaultSystem(BasicSystemStatusBean bean){
        faultSystemList.add(bean);
    }

    /**
     * 检查诊断状态，需要时回到诊断界面
     *
     * @param curActivity
     * @param type
     * @return 已在诊断中返回true
     */
    public boolean checkDiagAndEnter(final Activity curActivity, String type)
    {
        // Remote requests while in a diagnosis mode but not diagnosing open the activity and still
        // return false.
        if (!AppUtils.isDiagnosing() && isInDiagMode() && type.equals(DiagnoseManager.remoteDiagType))
        {
            FormatUtils.startActivity(curActivity, DiagnoseActivity.class, new Intent().putExtra("diagnose_flag", type));
            return false;
        }
        else if (AppUtils.isDiagnosing() && (AppUtils.isWebRemote() || AppUtils.isRemoteConnected()))  //远程服务中都不允许启动了
        {
            FormatUtils.startActivity(curActivity, DiagnoseActivity.class, null);
            return true;
        }
        else if (AppUtils.isDiagnosing() || isInDiagMode())   //已经在诊断中了
        {
            MLog.e("XEE", "正在诊断中...");
            // For a different type the dialog asks the user to exit the current diagnosis first;
            // the same type goes straight back.
            if (!isDiagType(type))
            {
                final MessageDialog dialog = new MessageDialog(curActivity, R.string.dialog_title_default, R.string.exit_current_diagnose_frist, true);
                dialog.setAlphaOnClickListener(R.string.btn_confirm, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        FormatUtils.startActivity(curActivity, DiagnoseActivity.class, null);
                    }
                });
                dialog.show();
            }
            else
            {
                    FormatUtils.startActivity(curActivity, DiagnoseActivity.class, null);
            }
            return true;
        }
        else
        {
            return false;  //没有诊断中的状态
        }
    }


    /**
     * 胎压枪进入诊断页面调用
     *
     * @param currentActivity
     * @param type
     */
    public void enterSyteVexDiag(final Activity currentActivity, String type, Bundle bundle)
    {
        MLog.e("DiagFlow", "进入诊断模块:" + type + " 当前的诊断模块:" + diagnoseType + " currentFragment:" + currentFragmentName);

        // While diagnosing or in a diagnosis mode this behaves like enterDiagModule; otherwise a
        // different type clears the record, the study flag and the tracked screen, and starts the
        // activity in a new task with the tyre-pressure info.
        if (AppUtils.isDiagnosing() || isInDiagMode())
        {
            MLog.e("DiagFlow", "正在诊断中...");
            if (!isDiagType(type))
            {
                showExitDiagnoseDialog(currentActivity);
            }
            else
            {
                FormatUtils.startActivity(currentActivity, DiagnoseActivity.class, null);
            }
        }
        else if (!isDiagType(type))
        {
            mDiagCarInfo = null;
            DiagnoseConstants.isStudyDiag = false;
            currentFragmentName = null;
            FormatUtils.startActivityNewTask(currentActivity, DiagnoseActivity.class, new Intent().putExtra("sytevex_softinfo",bundle));
        }
        else
        {
            FormatUtils.startActivity(currentActivity, DiagnoseActivity.class, null);
        }
    }

    /**
     * A ThinkDriver opens a car package through the automatic diagnosis, after the same licence
     * check as startDiagByModel's mode 0.
     */
    public void openDriverDiagnose(Activity activity) {
        startDiagByModel(activity, 0, 0);
    }

    public void enterDiagModule(final Activity currentActivity, String type)
    {
        MLog.e("XEE", "进入诊断模块:" + type + " 当前的诊断模块:" + diagnoseType + " currentFragment:" + currentFragmentName);

        // Remote requests while in a diagnosis mode but not diagnosing open the activity in a new
        // task with the remote flag.
        if (!AppUtils.isDiagnosing() && isInDiagMode() && type.equals(DiagnoseManager.remoteDiagType))
        {
            FormatUtils.startActivityNewTask(currentActivity, DiagnoseActivity.class, new Intent().putExtra("diagnose_flag", DiagnoseManager.remoteDiagType));
        }
        else if (AppUtils.isDiagnosing() && (AppUtils.isWebRemote() || AppUtils.isRemoteConnected()))  //远程服务中都不允许启动了
        {
            FormatUtils.startActivity(currentActivity, DiagnoseActivity.class, null);
            return;
        }
        else if (AppUtils.isDiagnosing() || isInDiagMode())   //已经在诊断中了
        {
            MLog.e("XEE", "正在诊断中...");
            // Another type during a diagnosis shows the "exit first" dialog; the same type returns
            // to the activity.
            if (!isDiagType(type))
            {
                showExitDiagnoseDialog(currentActivity);
            }
            else
            {
                    FormatUtils.startActivity(currentActivity, DiagnoseActivity.class, null);
            }
        }
        else if (!isDiagType(type))
        {
            mDiagCarInfo = null;
            if(type == DiagnoseManager.traditionalDiagName){
                FormatUtils.startActivity(currentActivity, DiagnoseActivity.class, null);
            }else{
                currentFragmentName = null;
                Intent intent = new Intent(currentActivity, DiagnoseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("diagnose_flag",type);
                intent.putExtras(bundle);
                currentActivity.startActivity(intent);
            }
        }else if (isInDiagMode() && currentFragmentName.equals(DiagnoseManager.autoDiagnoseFragmentName)){
            currentFragmentName = "";
            mDiagCarInfo = null;
            Intent intent = new Intent(currentActivity, DiagnoseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("diagnose_flag",type);
            intent.putExtras(bundle);
            currentActivity.startActivity(intent);
        }else if (isInDiagMode() && currentFragmentName.equals(DiagnoseManager.resetFragmentName)){
            MLog.d("ResetDiag","启动诊断类");
            currentFragmentName = "";
            mDiagCarInfo = null;
            Intent intent = new Intent(currentActivity, DiagnoseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("diagnose_flag",type);
            intent.putExtras(bundle);
            currentActivity.startActivity(intent);
        }else
        {
            FormatUtils.startActivity(currentActivity, DiagnoseActivity.class, null);
        }
    }

    public boolean isDiagType(String diagType)
    {
        // Exact, case-sensitive comparison; an empty mode matches only "".
        return this.diagnoseType.equals(diagType);
    }

    public int getAdditionalMode() {
        return additionalMode;
    }

    public void setAdditionalMode(int iAdditional) {
        additionalMode = iAdditional;
    }

    public void resetDiagState(){
        // Clears the mode, the tracked screen and auto diagnosis, but keeps the vehicle record.
        diagnoseType = "";
        currentFragmentName = "";
        setAutoDiagnose(false);
    }

    /**
     * 上传IM报告
     *
     * @param packageid
     * @param car_name
     * @param iMDataJson IM报告数据
     */
    public void uploadImReport(String packageid, String car_name, String iMDataJson) {
        // Runs only for non-empty IM data when there is no record or the record has not been
        // uploaded; marking it uploaded blocks repeats until the record is cleared.
        if (!TextUtils.isEmpty(iMDataJson)) {
            if (mDiagCarInfo == null || !mDiagCarInfo.isUpdata()) {
                if (mDiagCarInfo == null) {
                    mDiagCarInfo = new DiagCarInfo();
                }
                mDiagCarInfo.setReport_type("TC");
                mDiagCarInfo.setPackageId(packageid);
                mDiagCarInfo.setCar_series(car_name);
                mDiagCarInfo.setIm_data(iMDataJson);
                fillCarInfo(false);
                // The start time is the one stamped when the AUTOSEARCH session began, or 0 if
                // none was.
                mDiagCarInfo.setDiag_start_time(lastBroadcastTime);
                mDiagCarInfo.setDiag_end_time(System.currentTimeMillis() / 1000);
                // Same type rule as uploadCloudData: 3 for web remote, 2 for eobd or eobd2 unless
                // input type is "5", otherwise 1.
                int type = 1;
                mDiagCarInfo.setUpdata(true);
                if (AppUtils.isWebRemote()) {
                    type = 3;
                } else if (!DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")
                        && (packageid.equalsIgnoreCase("eobd") || packageid.equalsIgnoreCase("eobd2"))) {
                    type = 2;
                }
                MLog.e("DiagReport", "DiagnoseUtil upLoadIMReport type:" + type);
                cloudDataList = ReportFactory.getInstance(diagnoseActivity).createCloudData(mDiagCarInfo, null, type);
                new CloudReportUploader(diagnoseActivity).startUpload(cloudDataList);
            }
        }
    }

    /**
     * 把自动搜索结果中对应车型的信息存入VIN库
     */
    public void saveAutoSearchVinInfo(ResultFromAutoSearch result, String packageId) {
        // Requires a non-empty list and a VIN; the VIN becomes the global even when no entry
        // matches, and only the first entry whose soft id equals packageId exactly is stored.
        if (result != null && result.getAutoSearchSoftInfoArrayList().size() > 0 && !ScannerUtils.isEmptyOrNull(result.getVin())) {
            DiagnoseConstants.VIN_CODE = result.getVin();
            for (AutoSearchSoftInfo info : result.getAutoSearchSoftInfoArrayList()) {
                if (info.getSoftID().equals(packageId)) {
                    CloudVINInfo cloudVINInfo = new CloudVINInfo();
                    cloudVINInfo.setVin(result.getVin());
                    cloudVINInfo.setPackage_id(packageId);
                    cloudVINInfo.setModel(info.getModel());
                    cloudVINInfo.setYear(info.getYear());
                    MLog.e("XEE", "车辆信息界面更新VIN库：" + DiagnoseConstants.VIN_CODE
                            + " packageid:" + packageId + "  model" + info.getModel() + "  year" + info.getYear());
                    VinInfoStore.getInstance(mContext).saveVinInfo(cloudVINInfo);
                    return;
                }
            }
        }
    }

    public boolean needSound(){
        return needSound;
    }
    /**
     * initDiagInfo sets this back to true at each session start.
     */
    public void setNeedSound(boolean needSound){
        this.needSound = needSound;
    }

    public boolean isObdDiagnose() {
        return obdDiagnose;
    }
    public void setObdDiagnose(boolean OBD_diagnsoe) {
        obdDiagnose = OBD_diagnsoe;
    }
    public void setAiDiagnosing(boolean aiDiagnosing) {
            mAiDiagnose = aiDiagnosing;
    }

    public void putSelectVersion(Bundle bundle) {
        // Attaches the bundle to the activity's intent as select_version; does nothing before
        // init.
        Activity activity = diagnoseActivity;
        if (activity != null) {
            activity.getIntent().putExtra("select_version", bundle);
        }
    }
}
