/*
 * Keeps the state of one diagnose session in a lazily created singleton and drives the fragments
 * of DiagnoseActivity from it. A caller must run init with the host activity before any method
 * that touches the activity, its fragments or the preferences. initDiagInfo builds the DiagCarInfo
 * record for the opened software package; VIN lookups, bundles, mileage and JSON from the remote
 * side later enrich it, and most setters do nothing while the record is null. Vehicle and fault
 * data go to SocketClient when feedback is enabled or to the activity's messenger otherwise, and
 * uploadCloudData or uploadCCCReport turn the record into cloud uploads before clearDiagnoseData
 * wipes it together with the matching DiagnoseConstants statics.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.renvenix.common.tools.LaunchUtils;
import com.renvenix.common.tools.model.AutoSearchSoftInfo;
import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.diagnose.Activity.BaseFragment2;
import app.diagnose.cloud.CloudReportUploader;
import com.renvenix.diagnose.Activity.CloudDiagnose.CloudVinQueryTask;
import com.renvenix.diagnose.Activity.CloudDiagnose.PlateVinQuery;
import com.renvenix.diagnose.Activity.diagnose.fragment.AutoDiagnoseFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.CloudReportFragment;
import app.diagnose.fragment.LoadingConnectFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.ImReadinessFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.ResetDiagnoseFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.VehicleInfoFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.VehiclesInfoCheckFragment;
import app.lib.diag.ui.diagnose.fragment.VinInputFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.VinScanFragment;
import com.renvenix.diagnose.Activity.diagnose.listener.InitListener;
import com.renvenix.diagnose.Activity.diagnose.listener.StatusListener;
import com.renvenix.diagnose.Activity.diagnose.listener.TitleListener;
import app.config2.DeviceUtils2;
import app.diag.datastream.DeviceTypeUtils;
import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.Common.IniFile;
import app.config2.PathUtils;
import com.renvenix.diagnose.module.base.ResultListener;
import com.renvenix.diagnose.module.cloud.model.CloudData;
import app.diagnose.vehicle.ReportFactory;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.cloud.socket.RemoteDiagnoseManager;
import com.renvenix.diagnose.module.dao.VinInfoDao;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.module.report.TCarReportInfo;
import com.renvenix.diagnose.module.webremote.model.WebRemoteManager;
import com.renvenix.diagnose.utils.AppSettings;
import com.renvenix.diagnose.utils.SpecialLogUploader;
import com.renvenix.diagnose.widget.dialog.LoadingDialog2;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.utils.CopyFile;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil;
import com.renvenix.diagnosemodule.utils.JsonUtils;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.printing.Logger;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.remotediag.RemoteDiagFlags;
import com.renvenix.socket.SocketClient;
import com.renvenix.socket.model.MessageDispatcher;
import com.renvenix.socket.model.SocketConfig;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.config.ApplicationConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 在线诊断与报告上传管理
 */
public class DiagnoseSession {
    /**
     * Starting value of the text built by getCarDescription and its result when no car record
     * exists.
     */
    public static final String emptyText = "";
    /**
     * Flag checked by startDiagnose and tryStartDiagnose; showIconFragment maps it to case 5 of
     * switchToDiagnoseType, which changes no fragment.
     */
    public static final String remoteDiagFlag = "RemoteDiag";
    public static final String aiDiagFromCarIcon = "AI_DIAG_FROM_CARICON";
    public static final String adasDiagFlag = "ADAS_DIAG";

    /**
     * Marker values stored in currentFragment; goBack and uploadCloudData compare against them to
     * decide whether to finish the activity and whether to clear the session data.
     */
    public static final String repairFragmentGotoCarIcon = "RepairFragmentGotoCarIconFragmentForAll";
    public static final String historyFragmentGotoCarIcon = "HistoryFragmentGotoCarIconFragmentForAll";

    public String getDiagnoseType() {
        return diagnoseType;
    }

    /**
     * Class names serve at once as fragment tags, as values of currentFragment and as values of
     * diagnoseType, so every routing decision in this class is a plain string comparison against
     * these names.
     */
    public static final String autoDiagnoseFragmentName = AutoDiagnoseFragment.class.getName();
    /**
     * Read once when the class loads; case 0 of switchToDiagnoseType stores this cached value in
     * diagnoseType but compares currentFragment against a fresh AppSettings.getDiagClassName()
     * call.
     */
    public static final String traditionDiagnoseName = AppSettings.getDiagClassName();
    public static final String inputTypeFragmentName = ImReadinessFragment.class.getName();
    public static final String stepDiagFragmentName = VinInputFragment.class.getName();
    public static final String guardDiagFragmentName = LoadingConnectFragment.class.getName();
    public static final String resetDiagnoseFragmentName = ResetDiagnoseFragment.class.getName();

    private int selectedVersion = -1;

    public int getSelectedVersion() {
        return selectedVersion;
    }

    public void setSelectedVersion(int selectedVersion) {
        this.selectedVersion = selectedVersion;
    }

    /**
     * Created by the first getInstance call and never reset here, so session state outlives a
     * DiagnoseActivity until init hands in the next one.
     */
    private static DiagnoseSession instance;
    private String logTag = "";

    /**
     * Host activity set by init; fragment, dialog and report methods dereference it without a null
     * check, so init must run before them.
     */
    private DiagnoseActivity activity = null;
    /**
     * Context used for the VIN database, preference reads and ReportFactory calls that do not need
     * the activity.
     */
    private Context appContext;
    private PreferenceHelper preferences;

    // 当前显示的Fragment
    private String currentFragment = "";
    /**
     * Mirrored into the static DiagnoseConstants.isAutoDiagnose by setAutoDiagnose so code reading
     * the static sees the same value.
     */
    private boolean autoDiagnose = false;
    private boolean specialDiag = false;
    private boolean fullScan = false; //是否全系统扫描

    /**
     * Name of the active diagnose flow; it starts empty and resetDiagnoseState returns it to
     * empty, so isDiagnoseType and isSpecialDiagnoseType always have a string to compare.
     */
    private String diagnoseType = "";
    /**
     * Last list built by ReportFactory.createCloudData; each upload method overwrites it before
     * handing it to a CloudReportUploader.
     */
    private ArrayList<CloudData> cloudDataList = new ArrayList<CloudData>();
    /**
     * Set true by initDiagInfo for any package other than AUTOSEARCH; only the getter and setter
     * read or change it afterwards.
     */
    private boolean diagnosing = false; // 正在诊断
    /**
     * Blocks the VIN-only report in uploadCloudData once a report has gone out; uploadCCCReport
     * and setDiagCarInfoFromJson set it and clearDiagnoseData clears it.
     */
    private boolean reportUploaded = false; // 是否已经上传过报告
    /**
     * Tags that detachAllFragments looks up; init appends the auto, vehicle info, cloud report and
     * traditional diagnose fragment names.
     */
    private ArrayList<String> fragmentTags = new ArrayList<String>();
    /**
     * Start time in seconds, set only in the AUTOSEARCH branch of initDiagInfo and used as the
     * start time of the IM report; stays 0 if that branch never ran.
     */
    private long startTime = 0;
    /**
     * uploadCloudData builds the full system report only when this is 2 or feedback is enabled;
     * clearDiagnoseData restores 2.
     */
    private int diagnoseMode = 2;

    /**
     * The vehicle and report record for the current session; null before initDiagInfo and after
     * clearDiagnoseData, and most methods below skip their work while it is null.
     */
    private DiagCarInfo carInfo;
    /**
     * Seconds since the epoch stamped on the first setDiagCarInfoFromJson call, so later JSON
     * updates keep the original start time; clearDiagnoseData resets it to 0.
     */
    private long diagStartTime = 0;
    /**
     * When true, refreshCarDisplay keeps the model (and yearFromVin the year) already in carInfo
     * instead of overwriting it with DiagnoseInfo's values.
     */
    private boolean modelFromVin = false;
    private boolean yearFromVin = false;

    private boolean disconnected = false;
    private String softPath = "";
    private int diagnoseProgress = 0;
    private boolean initialized = true;
    /**
     * Lets canStartAutoDiagnose answer true while the auto flow is active even with log upload
     * off.
     */
    private boolean exitPending = false;
    /**
     * Last payloads sent for vehicle info and fault codes; identical payloads are not sent again,
     * and resendReports repeats them over the socket.
     */
    private String lastVehicleInfo = "";
    private String lastFaultInfo = "";
    private String pendingTag = "";
    /**
     * Result bundle of the plate query in queryVehicleByPlate, kept here for the auto diagnose
     * flow that starts right after.
     */
    private Bundle pendingBundle;
    /**
     * JSON copy of the record plus system data, built by uploadCloudData only when the preference
     * flag it checks is on.
     */
    private JSONObject reportJson;
    private Bundle savedBundle;
    /**
     * Only one loading dialog is kept; identifyVehicle dismisses the previous one before creating
     * a new one.
     */
    private LoadingDialog2 loadingDialog;
    /**
     * Model and year of the previous JSON received by setDiagCarInfoFromJson, used to decide
     * whether the VIN-based values still hold.
     */
    private String lastModel = "";
    private String lastYear = "";
    /**
     * Statuses added through addSystemStatus; clearSystemStatusLists empties it together with
     * pendingSystemStatus, which initDiagInfo does for a full scan.
     */
    private ArrayList<BasicSystemStatusBean> systemStatusList = new ArrayList<>();
    /**
     * True after construction and after clearDiagnoseData; clearFirstRun sets it false.
     */
    private boolean firstRun = true;

    /**
     * Creates the instance on first use; callers then must run init before anything that needs the
     * activity.
     */
    public static DiagnoseSession getInstance() {
        if (instance == null) {
            instance = new DiagnoseSession();
        }

        return instance;
    }

    /**
     * Binds the session to the activity that hosts the diagnose fragments and registers the tags
     * that resetFragments later detaches.
     */
    public void init(DiagnoseActivity activity, Context appContext) {
        this.activity = activity;
        this.appContext = appContext;

        // Preferences are bound to the activity here; fillCarInfo's plate URL read and
        // clearReportPreferences use this instance.
        preferences = PreferenceHelper.getInstance(activity);

        // 需要销毁的fragment tags
        fragmentTags.add(autoDiagnoseFragmentName);
        fragmentTags.add(VehicleInfoFragment.class.getName());
        fragmentTags.add(CloudReportFragment.class.getName());
        fragmentTags.add(traditionDiagnoseName);
    }

    /**
     * Stores the bundle under "select_version" in the activity's own intent; without an activity
     * the bundle is dropped.
     */
    public void putSelectVersionExtra(Bundle bundle) {
        if (activity != null)
            activity.getIntent().putExtra("select_version", bundle);
    }

    /**
     * True only while the auto flow is the active type and either log upload is enabled or an exit
     * is pending; any other type gives false.
     */
    public boolean canStartAutoDiagnose() {
        if (isDiagnoseType(autoDiagnoseFragmentName)) // 已经在自动识别界面了
            return SpecialLogUploader.isLogUploadEnabled() || exitPending ? true
                    : false;

        return false;
    }

    public boolean isExitPending() {
        return exitPending;
    }

    public void setExitPending(boolean exitPending) {
        this.exitPending = exitPending;
    }

    /**
     * Getter of the flag that setAutoDiagnose keeps in sync with DiagnoseConstants.isAutoDiagnose.
     */
    public boolean isAutoDiagnose() {
        return autoDiagnose;
    }

    public void setAutoDiagnose(boolean autoDiagnose) {
        DiagnoseConstants.isAutoDiagnose = autoDiagnose;
        this.autoDiagnose = autoDiagnose;
    }

    public int getDiagnoseProgress() {
        return diagnoseProgress;
    }

    public void setDiagnoseProgress(int diagnoseProgress) {
        this.diagnoseProgress = diagnoseProgress;
    }

    public String getSoftPath() {
        return softPath;
    }

    public void setSoftPath(String softPath) {
        this.softPath = softPath;
    }

    public boolean isDiagnosing() {
        return diagnosing;
    }

    public void setDiagnosing(boolean diagnosing) {
        this.diagnosing = diagnosing;
    }

    public boolean isSpecialDiag() {
        return specialDiag;
    }

    public void setSpecialDiag(boolean specialDiag) {
        this.specialDiag = specialDiag;
    }

    public boolean isFullScan() {
        return fullScan;
    }

    public void setFullScan(boolean fullScan) {
        this.fullScan = fullScan;
    }

    public boolean isDisconnected() {
        return disconnected;
    }

    public void setDisconnected(boolean disconnected) {
        this.disconnected = disconnected;
    }

    /**
     * Decides how to bring up DiagnoseActivity for the requested flow, either restarting it with a
     * "diagnose_flag" extra, showing the exit dialog, or just bringing it forward; the checks
     * below run in order and the first match returns.
     */
    public void startDiagnose(final Activity activity, String diagFlag) {
        LogUtils.log("", "" + diagFlag + " 当前的诊断模块:" + diagnoseType
                + " currentFragment:" + currentFragment);
        // A remote request while a special flow runs and log upload is off opens the activity in a
        // new task with the remote flag, without touching the current session.
        if (!SpecialLogUploader.isLogUploadEnabled() && isSpecialDiagnoseType()
                && diagFlag.equals("RemoteDiag")) {
            FormatUtils.startActivityNewTask(activity, DiagnoseActivity.class,
                    new Intent().putExtra("diagnose_flag", remoteDiagFlag));
            return;
        }

        // The inner checks apply when log upload is off, or when it is on but feedback and auto
        // upload are both off; with log upload on and either of them on, control falls through to
        // the plain start at the end.
        if (!SpecialLogUploader.isLogUploadEnabled()
                || (!SpecialLogUploader.isFeedbackEnabled() && !SpecialLogUploader
                .isAutoUploadEnabled())) {
            // Log upload on, or a special flow already active: a different flow must end the
            // current one first, so the user only gets the exit dialog.
            if (SpecialLogUploader.isLogUploadEnabled() || isSpecialDiagnoseType()) {
                LogUtils.log("", "");
                if (!isDiagnoseType(diagFlag)) {
                    showExitDialog(activity);
                    return;
                }
            } else if (!isDiagnoseType(diagFlag)) {
                // A different flow with no special flow active drops the car record so the
                // restarted activity begins without old vehicle data.
                carInfo = null;

                // This is an identity comparison: only the traditionDiagnoseName reference itself
                // skips the restart and reaches the plain start below.
                if (diagFlag != traditionDiagnoseName) {
                    // Set to null rather than empty; switchToDiagnoseType and goBack test it with
                    // TextUtils.isEmpty, which treats both alike, so the next flow shows its
                    // fragment afresh.
                    currentFragment = null;

                    Intent intent = new Intent(activity, DiagnoseActivity.class);
                    final Bundle bundle = new Bundle();
                    bundle.putString("diagnose_flag", diagFlag);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    return;
                }
            } else if (isSpecialDiagnoseType() && currentFragment.equals(autoDiagnoseFragmentName)) {
                // Same special flow requested while the auto fragment is showing: the record and
                // current fragment are cleared and the activity restarted with the flag so the
                // flow begins again.
                currentFragment = "";
                carInfo = null;

                Intent intent = new Intent(activity, DiagnoseActivity.class);
                final Bundle bundle = new Bundle();
                bundle.putString("diagnose_flag", diagFlag);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            } else if (isSpecialDiagnoseType() && currentFragment.equals(resetDiagnoseFragmentName)) {
                // Same restart as above for the reset fragment.
                Logger.log("", "");

                currentFragment = "";
                carInfo = null;

                Intent intent = new Intent(activity, DiagnoseActivity.class);
                final Bundle bundle = new Bundle();
                bundle.putString("diagnose_flag", diagFlag);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            }
        }

        // Every path that does not return above only brings DiagnoseActivity forward with no
        // extras, leaving the session unchanged.
        FormatUtils.startActivity(activity, DiagnoseActivity.class, null);
    }

    /**
     * Confirming dismisses the dialog and brings DiagnoseActivity forward so the user can leave
     * the running flow there; the dialog offers no other button.
     */
    private void showExitDialog(final Activity activity) {
        final MessageDialog dialog = new MessageDialog(activity, R.string.dialog_title_default,
                R.string.exit_current_diagnose_frist, true);
        dialog.setFirstButton(R.string.btn_confirm,
                false, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        FormatUtils.startActivity(activity, DiagnoseActivity.class, null);
                    }

                });
        dialog.show();
    }

    /**
     * Null-safe because the constant names are on the left; true when one of the four vehicle or
     * VIN fragments is current.
     */
    public boolean isAutoFragmentShowing() {
        return VehicleInfoFragment.class.getName().equals(currentFragment)
                || CloudReportFragment.class.getName().equals(currentFragment)
                || VehiclesInfoCheckFragment.class.getName().equals(currentFragment)
                || VinScanFragment.class.getName().equals(currentFragment);
    }

    /**
     * Same gate as startDiagnose but reports the outcome: false after starting the remote flow and
     * false when neither log upload nor a special flow is active; true after showing the exit
     * dialog or bringing the activity forward.
     */
    public boolean tryStartDiagnose(final Activity activity, final String diagFlag) {
        if (!SpecialLogUploader.isLogUploadEnabled() && isSpecialDiagnoseType() && diagFlag.equals(remoteDiagFlag)) {
            FormatUtils.startActivity(activity, DiagnoseActivity.class, new Intent().putExtra(
                    "diagnose_flag", remoteDiagFlag));
            return false;
        }
        if (!SpecialLogUploader.isLogUploadEnabled() || (!SpecialLogUploader.isFeedbackEnabled() &&
                !SpecialLogUploader.isAutoUploadEnabled())) {
            if (SpecialLogUploader.isLogUploadEnabled() || isSpecialDiagnoseType()) {
                LogUtils.log("", "");
                if (!isDiagnoseType(diagFlag)) {
                    final MessageDialog dialog = new MessageDialog(activity, R.string
                            .dialog_title_default, R.string.exit_current_diagnose_frist, true);
                    dialog.setFirstButton(R.string.btn_confirm,
                            false, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    FormatUtils.startActivity(activity, DiagnoseActivity.class,
                                            null);
                                }

                            });
                    dialog.show();
                    return true;
                }
            } else {
                // Nothing is started here; the false result tells the caller to handle the request
                // itself.
                return false;
            }
        }

        FormatUtils.startActivity(activity, DiagnoseActivity.class, null);
        return true;
    }

    /**
     * Order matters: clearDiagnoseData empties DiagnoseConstants.VIN_CODE, so the VIN from the
     * bundle has to be stored after it before opening diagnose by VIN.
     */
    public void applyVinBundle(Bundle bundle) {
        clearDiagnoseData();
        resetFragments();
        DiagnoseConstants.VIN_CODE = bundle.getString("");
        FormatUtils.openDiagnoseByVin(activity, DiagnoseConstants.VIN_CODE);
    }

    /**
     * Shows the traditional diagnose fragment with fresh data and no back stack entry, so back
     * from it goes through goBack's routing rather than the fragment stack.
     */
    public void startGotoCarIconFragment(final Bundle bundle) {
        resetFragments();
        clearDiagnoseData();
        currentFragment = traditionDiagnoseName;
        switchFragment(traditionDiagnoseName, bundle, false);
    }

    public void setCurrentFragment(String fragmentName) {
        currentFragment = fragmentName;
    }

    public String getCurrentFragment() {
        return currentFragment;
    }

    /**
     * 根据诊断类型切换显示的界面
     */
    public void showIconFragment(String diagnoseName) {
        // Maps a flow name to a case of switchToDiagnoseType: traditional 0, auto 2, remote 5,
        // input type 6, step 9, AI from car icon 11, ADAS 12, reset 13; other names do nothing
        // beyond the clearing below.
        LogUtils.log("", "开始进入 showIconFragment:" + diagnoseName);
        // Any non-blank name other than the auto flow turns auto mode off and wipes the session
        // data; entering the auto flow keeps what was gathered, such as the plate stored by
        // queryVehicleByPlate.
        if (!autoDiagnoseFragmentName.equalsIgnoreCase(diagnoseName) && !LaunchUtils.isBlankOrNull
                (diagnoseName)) {
            getInstance().setAutoDiagnose(false);
            clearDiagnoseData();
        }

        if (TextUtils.isEmpty(diagnoseName)) {
            return;
        } else if (diagnoseName.equals(traditionDiagnoseName)) {
            switchToDiagnoseType(0);
        } else if (diagnoseName.equals(autoDiagnoseFragmentName)) {
            switchToDiagnoseType(2);
        } else if (diagnoseName.equals(remoteDiagFlag)) {
            switchToDiagnoseType(5);
        } else if (diagnoseName.equals(inputTypeFragmentName)) {
            switchToDiagnoseType(6);
        } else if (diagnoseName.equals(stepDiagFragmentName)) {
            switchToDiagnoseType(9);
        } else if (diagnoseName.equals(aiDiagFromCarIcon)) {
            switchToDiagnoseType(11);
        } else if (diagnoseName.equals(adasDiagFlag)) {
            switchToDiagnoseType(12);
        } else if (diagnoseName.equals(resetDiagnoseFragmentName)) {
            switchToDiagnoseType(13);
        }
    }

    /**
     * Only the guard fragment name is acted on: the type becomes the guard flow and
     * LoadingConnectFragment is shown with "guard_Type" and, when given, the caller's bundle
     * nested as "bundle_data".
     */
    public void startGuardDiagnose(String diagnoseName, String type, Bundle bundle) {
        LogUtils.log("", "" + diagnoseName + ",diagnoseType:" + diagnoseType + ",guardType:" + type);
        if (TextUtils.isEmpty(diagnoseName))
            return;

        Logger.log(logTag, "" + currentFragment);
        if (diagnoseName.equals(guardDiagFragmentName)) {
            diagnoseType = guardDiagFragmentName;
            // Skips rebuilding when LoadingConnectFragment is already current, so a repeated call
            // does not reset its state.
            if (TextUtils.isEmpty(currentFragment) || !currentFragment.equals(LoadingConnectFragment
                    .class.getName())) {
                resetFragments();
                currentFragment = LoadingConnectFragment.class.getName();

                Bundle params = new Bundle();
                params.putString("guard_Type", type);
                if (bundle != null) {
                    params.putBundle("bundle_data", bundle);
                }
                activity.showFragmentWithArgs(LoadingConnectFragment.class.getName(), params, false);
            }
        }
    }

    /**
     * Returns the session to no active flow; the record and statics stay until clearDiagnoseData
     * runs.
     */
    public void resetDiagnoseState() {
        diagnoseType = "";
        currentFragment = "";
        setAutoDiagnose(false);
    }

    public void setDiagnoseType(String diagnoseType) {
        this.diagnoseType = diagnoseType;
    }

    /**
     * Exact, case-sensitive match against the stored flow name.
     */
    public boolean isDiagnoseType(String diagnoseType) {
        return this.diagnoseType.equals(diagnoseType);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Four flows count as special; the traditional, step and guard flows do not, so startDiagnose
     * lets those be replaced without the exit dialog.
     */
    public boolean isSpecialDiagnoseType() {
        return diagnoseType.equals(autoDiagnoseFragmentName) ||
                diagnoseType.equals(inputTypeFragmentName) ||
                diagnoseType.equals(adasDiagFlag) ||
                diagnoseType.equals(resetDiagnoseFragmentName);
    }

    /**
     * Each case records the flow in diagnoseType and, unless its fragment is already current,
     * clears the fragments and shows it; case 11 always rebuilds, and case 12 shares
     * AutoDiagnoseFragment with case 2, so moving between them while it shows only changes the
     * type.
     */
    private void switchToDiagnoseType(int diagnoseType) {
        Logger.log(logTag, "" + currentFragment);
        switch (diagnoseType) {
            case 6:
                this.diagnoseType = inputTypeFragmentName;
                if (TextUtils.isEmpty(currentFragment) || !currentFragment.equals(inputTypeFragmentName)) {
                    resetFragments();
                    currentFragment = inputTypeFragmentName;
                    final Bundle parameters = new Bundle();
                    parameters.putString("input_type", "7");
                    activity.showFragmentWithArgs(inputTypeFragmentName, parameters, false);

                }
                break;
            case 2:
                this.diagnoseType = autoDiagnoseFragmentName;
                if (TextUtils.isEmpty(currentFragment) || !currentFragment.equals(AutoDiagnoseFragment.class.getName
                        ())) {
                    resetFragments();
                    currentFragment = AutoDiagnoseFragment.class.getName();
                    activity.showFragment(AutoDiagnoseFragment.class.getName());
                }
                break;
            case 0:
                this.diagnoseType = traditionDiagnoseName;
                // Compared with a fresh AppSettings.getDiagClassName() call while the stored type
                // is the value cached when the class loaded.
                if (TextUtils.isEmpty(currentFragment) || !currentFragment.equals(AppSettings
                        .getDiagClassName())) {
                    resetFragments();
                    currentFragment = AppSettings.getDiagClassName();
                    final Bundle parameters = new Bundle();
                    parameters.putString("TRADITION_DIAG", traditionDiagnoseName);
                    activity.showFragmentWithArgs(AppSettings.getDiagClassName(), parameters, false);
                }
                break;
            // The remote flow changes neither the type nor the fragment here.
            case 5:
                break;
            case 9:
                if (TextUtils.isEmpty(currentFragment) || !currentFragment.equals
                        (stepDiagFragmentName)) {
                    resetFragments();
                    currentFragment = stepDiagFragmentName;
                    activity.showFragment(stepDiagFragmentName);
                }
                // Unlike the other cases the type is set after the fragment is shown, but the
                // outcome is the same since nothing in between reads it.
                this.diagnoseType = stepDiagFragmentName;
                break;
            case 11:
                resetFragments();
                currentFragment = VinScanFragment.class.getName();
                // The VIN scan fragment runs under the traditional flow name, so
                // isSpecialDiagnoseType is false for it.
                getInstance().setDiagnoseType(traditionDiagnoseName);
                activity.showFragment(VinScanFragment.class.getName());
                break;
            case 12:
                this.diagnoseType = adasDiagFlag;
                if (TextUtils.isEmpty(currentFragment) || !currentFragment.equals(AutoDiagnoseFragment.class.getName
                        ())) {
                    resetFragments();
                    currentFragment = AutoDiagnoseFragment.class.getName();
                    activity.showFragment(AutoDiagnoseFragment.class.getName());
                }
                break;
            case 13:
                this.diagnoseType = resetDiagnoseFragmentName;
                if (TextUtils.isEmpty(currentFragment) || !currentFragment.equals(ResetDiagnoseFragment.class.getName
                        ())) {
                    resetFragments();
                    currentFragment = ResetDiagnoseFragment.class.getName();
                    activity.showFragment(ResetDiagnoseFragment.class.getName());
                }
                break;
            default:
                break;

        }
    }

    /**
     * Log upload is turned off before routing, so any later gate in this class sees it disabled;
     * routing then depends only on currentFragment.
     */
    public void goBack() {
        SpecialLogUploader.setLogUploadEnabled(false);
        Logger.log(logTag, "" + currentFragment + " type:" + diagnoseType);
        try {
            // No fragment or the history entry marker: any running feedback session is stopped,
            // then the activity closes.
            if (TextUtils.isEmpty(currentFragment) || currentFragment.equals(historyFragmentGotoCarIcon)) {
                if (SpecialLogUploader.isFeedbackEnabled())
                    stopRemoteDiagnose();
                activity.finish();
            } else if (currentFragment.equals(autoDiagnoseFragmentName)
                    || currentFragment.equals(inputTypeFragmentName)
                    || currentFragment.equals(resetDiagnoseFragmentName)) {
                resetDiagnoseState();
                activity.finish();
            } else if (currentFragment.equals(repairFragmentGotoCarIcon)) {
                resetDiagnoseState();

                resetFragments();
                activity.finish();
            } else if (currentFragment.equals(guardDiagFragmentName)) {
                resetDiagnoseState();
                // Listeners on the default EventBus get a successful CommonEvent of type 52 before
                // the activity closes.
                postCommonEvent(52);
                activity.finish();
            } else {
                // Any other fragment is shown again without a back stack entry instead of closing
                // the activity; exceptions from any branch are printed and swallowed.
                Logger.log(logTag, "diagnoseType:" + diagnoseType + "" + currentFragment);
                activity.showFragmentWithArgs(currentFragment, null, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each event is posted as successful; the type is the only thing that varies.
     */
    private void postCommonEvent(int eventType) {
        LogUtils.log("", "diagnose util 将事件发送给监听者:" + eventType);
        CommonEvent commonEvent = new CommonEvent();
        commonEvent.setEventType(eventType);
        commonEvent.setSuccessful(true);
        EventBus.getDefault().post(commonEvent);
    }

    public Bundle getPendingBundle() {
        return pendingBundle;
    }

    public void setPendingBundle(Bundle pendingBundle) {
        this.pendingBundle = pendingBundle;
    }

    /**
     * Detaches every registered fragment that exists, each in its own transaction allowing state
     * loss so it works after onSaveInstanceState.
     */
    private void detachAllFragments() {
        for (String tag : fragmentTags) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);

            if (fragment != null) {
                activity.getSupportFragmentManager().beginTransaction().detach(fragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Does nothing for a null activity or when no fragment has the tag.
     */
    public void detachFragment(FragmentActivity fragmentActivity, String tag) {
        if (fragmentActivity != null) {
            Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(tag);

            if (fragment != null) {
                fragmentActivity.getSupportFragmentManager().beginTransaction().detach(fragment)
                        .commitAllowingStateLoss();
            }
        }

    }

    /**
     * Detaches the registered fragments, drops the activity's key listener and, when entries
     * exist, pops the whole back stack synchronously, so the fragment shown next is not stacked on
     * old entries.
     */
    private void resetFragments() {
        detachAllFragments();
        activity.setKeyListener(null);

        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStackImmediate(null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * 初始化诊断信息
     */
    public void initDiagInfo(String
                                     path, Handler mHandler, final StatusListener statusListener) {
        // Prepares the session after a software package is chosen: the AUTOSEARCH package only
        // notifies the listener, any other package builds a new DiagCarInfo, sends it and prepares
        // the report cache; for every package the APPDATA.INI of the version path then receives
        // the package id.
        LogUtils.log("", "initDiagInfo vin:" + DiagnoseConstants.VIN_CODE);
        initialized = true;
        ReportFactory.getInstance(activity).init();
        String name = activity.getRunningInfo().getCarSoftName(); //车系名称
        String packageid = activity.getRunningInfo().getSoftPackageid().toUpperCase(Locale
                .getDefault());
        // For AUTOSEARCH the listener is told the flow is enabled and finished; the record is
        // cleared and the start time set only when a listener was given.
        if ("AUTOSEARCH".equalsIgnoreCase(packageid)) {
            if (statusListener != null) {
                statusListener.onEnabledChanged(true);
                statusListener.onFinish();

                this.carInfo = null;
                this.startTime = System.currentTimeMillis() / 1000;
            }
        } else {
            LogUtils.log("", "DiagnoseConstants.DIAG_INPUT_TYPE:" + DiagnoseConstants
                    .DIAG_INPUT_TYPE);
            // Trace: a ThinkDiag serial or hardware device with input type "5" enables StdCfg,
            // such a device with another input type disables it, and any other device always
            // enables it.
            if (DeviceTypeUtils.isCurrentSnThinkDiag() || DeviceTypeUtils.isHardwareDevice()) {
                if (DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")) {
                    updateStdCfg(activity, true);
                } else {
                    updateStdCfg(activity, false);
                }
            } else {
                updateStdCfg(activity, true);
            }

            // From here the session counts as diagnosing and the per-system data of the previous
            // run is cleared.
            diagnosing = true;
            DiagnoseProcessInfoUtil.getInstance().clearAllSystemData();

            // Socket messages are routed to the handler passed in, so the caller's handler must
            // outlive the session.
            MessageDispatcher.getInstance().setHandler(mHandler);

            carInfo = new DiagCarInfo();

            carInfo.setReport_type("");
            // With auto upload or feedback on, the dedup strings are cleared so the first vehicle
            // and fault payloads of this run are not skipped as repeats, and the record is created
            // again.
            if (SpecialLogUploader.isAutoUploadEnabled() || SpecialLogUploader.isFeedbackEnabled()) {
                lastFaultInfo = "";
                lastVehicleInfo = "";
                carInfo = new DiagCarInfo();
                carInfo.setReport_type("");
            }

            // Feedback sessions ask the activity to connect before the record is filled and sent.
            if (SpecialLogUploader.isFeedbackEnabled())
                activity.sendConnectRequest();
            carInfo.setPackageId(packageid);
            carInfo.setCar_series(name);
            carInfo.setCarName(name);
            carInfo.setLibPath(path);
            carInfo.setPath(path);
            // A full scan marks the record with value 5 and empties both status lists so results
            // of an earlier scan are not mixed in.
            if (fullScan) {
                carInfo.setFull_scan(5);
                DiagnoseSession.getInstance().clearSystemStatusLists();
            }
            carInfo.setDiagnosis_path(DiagnoseConstants.DIAGNOSE_CURRENT_PATH);
            String formatSettings = "";
            // Conversion type 1 sets the metric to "miles"; any other type leaves the metric
            // blank.
            if (FormatUtils.getConversionType(appContext) == 1) {
                formatSettings = "miles";
            }
            setMetric(formatSettings);
            // Passing true also copies the software version; startNewReport and upLoadIMReport
            // pass false.
            fillCarInfo(true);

            // Vehicle info goes out right away when the running status is 0 or feedback is on, the
            // same condition used by fillCarInfoFromBundle and onVinEntered.
            if (activity.getRunningInfo().getDiagnoseStatue() == 0 ||
                    SpecialLogUploader.isFeedbackEnabled()) {
                sendVehicleInfo();
            }

            if ("".equals(packageid)) {
                if (statusListener != null) {
                    statusListener.onEnabledChanged(true);
                }
            }

            // 不记录测试信息的
            if (!SpecialLogUploader.isAutoUploadEnabled() && !SpecialLogUploader.isFeedbackEnabled()
                    && !"DEMO".equalsIgnoreCase(carInfo.getPackageId())) {
                // The report cache is prepared only for local sessions, that is with auto upload
                // and feedback both off and a package other than DEMO.
                ReportFactory.getInstance(appContext).prepareReportCache();
            }
        }

        // A path not containing the base path is joined onto it; for example a relative "X"
        // becomes the base path joined with "X", while a path already under the base is kept.
        String rootPath = PathUtils.getBasePath();
        String versionPath = path;
        if (!TextUtils.isEmpty(path) && !path.contains(rootPath))
            versionPath = PathUtils.joinPath(rootPath, path);

        Logger.log("", "versionPath=" + versionPath);

        String iniPath = versionPath + File.separator + "APPDATA.INI";
        Logger.log("", "iniFileName=" + iniPath);

        // Writes the upper-cased package id as MAKE in the SOFT_NAME section, reading it through
        // getRunningInfo rather than activity.getRunningInfo used above.
        FileUtils.writeIniValue(iniPath, "SOFT_NAME", "MAKE", getRunningInfo().getSoftPackageid().toUpperCase(Locale
                .getDefault()));
    }

    /**
     * Keeps the record's diagnosis path in step with DiagnoseConstants.DIAGNOSE_CURRENT_PATH after
     * navigation changes it.
     */
    public void updateDiagnosisPath() {
        if (carInfo != null)
            carInfo.setDiagnosis_path(DiagnoseConstants.DIAGNOSE_CURRENT_PATH);
    }

    /**
     * These report setters write through to the record and drop the value when no record exists,
     * such as before initDiagInfo or after clearDiagnoseData.
     */
    public void setReportCustomer(String customer) {
        if (carInfo != null)
            carInfo.setReport_customer(customer);
    }

    public void setServiceFee(String fee) {
        if (carInfo != null)
            carInfo.setService_fee(fee);
    }

    public void setReportTester(String tester) {
        if (carInfo != null)
            carInfo.setReport_tester(tester);
    }

    public void setReportRemark(String remark) {
        if (carInfo != null)
            carInfo.setReport_remark(remark);
    }

    public void setReportRepairType(String repair) {
        if (carInfo != null)
            carInfo.setReport_repair_type(repair);
    }

    public void setMetric(String metric) {
        if (carInfo != null)
            carInfo.setMetric(metric);
    }

    /**
     * Fills the record from the global VIN, the database and device state; the VIN is set first so
     * fillCarInfoFromVin can restore the cached vehicle fields, and a blank VIN clears
     * RECORD_AutoEntranceID instead.
     */
    private void fillCarInfo(boolean includeSwVersion) {
        carInfo.setVin(DiagnoseConstants.VIN_CODE);
        if (!LaunchUtils.isBlankOrNull(DiagnoseConstants.VIN_CODE)) {
            fillCarInfoFromVin(DiagnoseConstants.VIN_CODE);
        } else
            DiagnoseConstants.RECORD_AutoEntranceID = "";

        carInfo.setApkVersion(FormatUtils.getAppVersion(activity));
        carInfo.setCountry(DiagnoseConstants.DIAGNOSE_LANGUAGE);
        carInfo.setSerialNo(PreferenceHelper.getInstance(activity).getString("serialNo"));

        carInfo.setBin_ver(activity.getRunningInfo().getBinVersion());
        // Start time is in seconds; upLoadIMReport overwrites it with startTime right after this
        // call.
        carInfo.setDiag_start_time(System.currentTimeMillis() / 1000);
        carInfo.setLanguage(FormatUtils.getLanguageCode(activity));
        if (includeSwVersion)
            carInfo.setSoftVersion(activity.getRunningInfo().getSoftVersion());

        carInfo.setPlate_url(preferences.getString(DiagnoseConstants.LICENSEPLATE));

        carInfo.setCvn(DiagnoseConstants.RECORD_CVN);
        carInfo.setNetInfo_type("" + PreferenceHelper.getInstance(appContext).getString("netInfo_type"));
        // The location array is read at indexes 0, 1 and 2 as latitude, longitude and GPS type,
        // the same layout used by updateEndInfo and fillCarInfoFromBundle.
        String[] location = ReportFactory.getInstance(appContext).getLocation();
        carInfo.setLat(location[0]);
        carInfo.setLon(location[1]);
        carInfo.setGpsType(location[2]);
        carInfo.setFlag_customized(FormatUtils.isCustomized(appContext));
        carInfo.setSystem_ver(Build.DISPLAY);
    }

    /**
     * Restores a vehicle saved earlier for this VIN: each non-blank field is copied into the
     * record, most are also mirrored into DiagnoseConstants, and model and year set their "from
     * VIN" flags so refreshCarDisplay keeps them.
     */
    private void fillCarInfoFromVin(String vin) {
        CloudVINInfo info = VinInfoDao.getInstance(appContext).findByVin(vin);
        if (info != null) {
            if (!LaunchUtils.isBlankOrNull(info.getModel())) {
                carInfo.setModel(info.getModel());
                modelFromVin = true;
                DiagnoseConstants.MARKET_CAR_MODEL = info.getModel();
            }

            if (!LaunchUtils.isBlankOrNull(info.getDiagnose_model())) {
                carInfo.setDiag_car_mode(info.getDiagnose_model());
                DiagnoseConstants.RECORD_MODEL = info.getDiagnose_model();
            }

            if (!LaunchUtils.isBlankOrNull(info.getYear())) {
                carInfo.setYear(info.getYear());
                yearFromVin = true;
                DiagnoseConstants.RECORD_YEAR = info.getYear();
            }

            if (!LaunchUtils.isBlankOrNull(info.getVender())) {
                carInfo.setCarVender(info.getVender());
                DiagnoseConstants.CAR_VENDER = info.getVender();
            }

            if (!LaunchUtils.isBlankOrNull(info.getDisplacement())) {
                carInfo.setDisplacement(info.getDisplacement());
                DiagnoseConstants.RECORD_DISPLACEMENT = info.getDisplacement();
            }

            if (!LaunchUtils.isBlankOrNull(info.getTrans())) {
                carInfo.setTransmission(info.getTrans());
                DiagnoseConstants.RECORD_TRANS = info.getTrans();
            }

            // A stored brand replaces the car series, which initDiagInfo had set to the software
            // name.
            if (!LaunchUtils.isBlankOrNull(info.getCar_brand())) {
                carInfo.setCar_series(info.getCar_brand());
            }

            if (!LaunchUtils.isBlankOrNull(info.getEngine()))
                carInfo.setEngine(info.getEngine());

            if (!LaunchUtils.isBlankOrNull(info.getCylinders()))
                carInfo.setCylinders(info.getCylinders());

            if (!LaunchUtils.isBlankOrNull(info.getCamshaft()))
                carInfo.setCamshaft(info.getCamshaft());

            // An existing global plate wins; only when it is blank does the stored plate become
            // the global one.
            if (LaunchUtils.isBlankOrNull(DiagnoseConstants.LICENSEPLATE)) {
                DiagnoseConstants.LICENSEPLATE = info.getPlate();
                carInfo.setPlate(DiagnoseConstants.LICENSEPLATE);
            } else {
                carInfo.setPlate(DiagnoseConstants.LICENSEPLATE);
            }
        } else {
            // Without a cached row the plate still comes from the global value so the record is
            // never left with an older plate.
            carInfo.setPlate(DiagnoseConstants.LICENSEPLATE);
        }
    }

    /**
     * Completes the end fields and stores the vehicle in the VIN database, as updateEndInfo does
     * with clean false.
     */
    public void endDiagnose() {
        updateEndInfo(false);
    }

    /**
     * Skips AUTOSEARCH; blank model, diagnose model and year fall back to DiagnoseInfo, the end
     * time and location are refreshed, and unless clean is true the vehicle is saved for later VIN
     * lookups.
     */
    public void updateEndInfo(boolean clean) {
        if (carInfo != null) {
            if ("AUTOSEARCH".equalsIgnoreCase(carInfo.getPackageId()))
                return;

            if (LaunchUtils.isBlankOrNull(carInfo.getModel())) {
                carInfo.setModel(DiagnoseInfo.getInstance().getModel());
            }

            if (LaunchUtils.isBlankOrNull(carInfo.getDiag_car_mode()))
                carInfo.setDiag_car_mode(DiagnoseInfo.getInstance().getModel());

            if (LaunchUtils.isBlankOrNull(carInfo.getYear())) {
                carInfo.setYear(DiagnoseInfo.getInstance().getYear());
            }

            carInfo.setPlate(DiagnoseConstants.LICENSEPLATE);
            carInfo.setDiag_end_time(System.currentTimeMillis() / 1000);
            if (TextUtils.isEmpty(carInfo.getVin())) {
                // The global VIN is copied only when the record has none and the global is neither
                // empty nor the text "null" in any case.
                if (!TextUtils.isEmpty(DiagnoseConstants.VIN_CODE) && !"null".equalsIgnoreCase
                        (DiagnoseConstants.VIN_CODE))
                    carInfo.setVin(DiagnoseConstants.VIN_CODE);
            }

            // Feedback sessions attach the technician advice, id and name from SocketConfig to the
            // record.
            if (SpecialLogUploader.isFeedbackEnabled()) {
                carInfo.setRemote_tech_advise(SocketConfig.TECH_ADVISE);
                carInfo.setRemote_tech_id(SocketConfig.TECH_ID);// 技师ID
                carInfo.setRemote_tech_name(SocketConfig.TECH_NAME);// 技师昵称
                carInfo.setRemote_type("");
            }

            String[] location = ReportFactory.getInstance(appContext).getLocation();
            carInfo.setLat(location[0]);
            carInfo.setLon(location[1]);
            carInfo.setGpsType(location[2]);
            if (!clean) {
                LogUtils.log("", "---退出时诊断信息---:" + carInfo.toString());
                saveCarInfoToCloud();
            }
        }
    }

    /**
     * Copies the identifying fields into a CloudVINInfo and saves it through VinInfoDao, so a
     * later fillCarInfoFromVin for the same VIN restores them.
     */
    private void saveCarInfoToCloud() {
        if (carInfo != null) {
            CloudVINInfo info = new CloudVINInfo();
            info.setVin(carInfo.getVin());
            info.setPlate(carInfo.getPlate());
            info.setPackage_id(carInfo.getPackageId());
            info.setModel(carInfo.getModel());
            info.setDiagnose_model(carInfo.getDiag_car_mode());
            info.setYear(carInfo.getYear());
            info.setVender(carInfo.getCarVender());
            info.setDisplacement(carInfo.getDisplacement());
            info.setTrans(carInfo.getTransmission());
            info.setCar_brand(carInfo.getCar_series());

            VinInfoDao.getInstance(appContext).saveVinInfo(info);
        }

    }

    /**
     * Starts a fresh CCC report for a package: system data and report factory are reset, the
     * record is created if missing and filled, then uploaded at once by uploadCCCReport.
     */
    public void startNewReport(String packageid, String carSoftName) {
        DiagnoseProcessInfoUtil.getInstance().clearAllSystemData();
        ReportFactory.getInstance(activity).init();
        if (carInfo == null) {
            carInfo = new DiagCarInfo();
        }
        carInfo.setReport_type("CCC");
        carInfo.setPackageId(packageid);
        // Series name fallback: the given name, else the name looked up for the package, else the
        // package id itself; for example a blank name with no match gives the id.
        if (LaunchUtils.isBlankOrNull(carSoftName)) {
            carSoftName = FormatUtils.getSoftNameByPackage(activity, packageid);
            if (TextUtils.isEmpty(carSoftName)) {
                carSoftName = packageid;
            }
        }
        carInfo.setCar_series(carSoftName);
        fillCarInfo(false);
        uploadCCCReport();
    }

    /**
     * Uploads the IM report once: empty JSON is ignored, and a record already flagged as uploading
     * returns at once, so a second call does nothing until the flag is cleared.
     */
    public void upLoadIMReport(String packageid, String carSoftName, String imReportJson) {
        if (!TextUtils.isEmpty(imReportJson)) {
            if (carInfo != null && carInfo.isUpdata()) {
                return;
            } else {
                if (carInfo == null) {
                    carInfo = new DiagCarInfo();
                }

                carInfo.setReport_type("");
                carInfo.setPackageId(packageid);
                carInfo.setCar_series(carSoftName);
                carInfo.setIm_data(imReportJson);
                fillCarInfo(false);
                // Uses startTime from the AUTOSEARCH branch of initDiagInfo, which stays 0 when
                // that branch never ran.
                carInfo.setDiag_start_time(startTime);
                carInfo.setDiag_end_time(System.currentTimeMillis() / 1000);

                // The flag is set before the upload starts so uploadCCCReport and the VIN-only
                // uploads of uploadCloudData skip this record.
                carInfo.setUpdata(true);//正在上传报告，不需要上传车系信息
                // Mode 3 for feedback; otherwise 1 unless the input type and package id checks
                // below pick 2.
                int diagMode = 1;
                if (SpecialLogUploader.isFeedbackEnabled()) {
                    diagMode = 3;
                } else if (!DiagnoseConstants.DIAG_INPUT_TYPE.equals("5") && (packageid
                        .equalsIgnoreCase
                                ("") ||
                        packageid.equalsIgnoreCase(""))) {
                    diagMode = 2;
                }

                LogUtils.log("alder", "DiagnoseUtil upLoadIMReport type:" + diagMode);
                cloudDataList = ReportFactory.getInstance(activity).createCloudData(carInfo, null,
                        diagMode);
                new CloudReportUploader(activity).startUpload(cloudDataList);
            }
        }
    }

    /**
     * Turns the finished session into uploads: with system results a full report and, when
     * allowed, a VIN-only report; without results just the VIN-only report; DEMO results only for
     * the web remote case; afterwards the session data is cleared or only the VIN kept.
     */
    public void uploadCloudData() {
        Logger.log("", "uploadCloudData 上传云诊断记录:" + carInfo);
        if (carInfo == null)
            return;

        // The local report cache is cleared before the upload.
        ReportFactory.getInstance(appContext).clearReportCache();
        ArrayList<BasicSystemStatusBean> diagnosedSystemList = DiagnoseProcessInfoUtil.getInstance
                ().getArSysData();
        LogUtils.log("", "" + diagnosedSystemList.size() + "" + carInfo.getVin());

        int type = 1;
        if (SpecialLogUploader.isFeedbackEnabled()) {
            type = 3;
        } else if (!DiagnoseConstants.DIAG_INPUT_TYPE.equals("5") && (carInfo.getPackageId()
                .equalsIgnoreCase("") ||
                carInfo.getPackageId().equalsIgnoreCase(""))) {
            type = 2;
        }

        LogUtils.log("alder", "DiagnoseUtil uploadCloudData type:" + type);
        // Results present for a non-DEMO package and an input type other than "5": the full report
        // goes out only in diagnose mode 2 or with feedback on.
        if (diagnosedSystemList.size() > 0 && !"DEMO".equalsIgnoreCase(carInfo.getPackageId())
                && !DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")) {
            if (DiagnoseSession.getInstance().getDiagnoseMode() == 2 || SpecialLogUploader.isFeedbackEnabled()) {
                cloudDataList = ReportFactory.getInstance(activity).createCloudData(carInfo,
                        diagnosedSystemList, type);

                TCarReportInfo upReportInfo = ReportFactory.getInstance(appContext)
                        .createReportInfo(carInfo, diagnosedSystemList, type);
                CloudReportUploader uploader = new CloudReportUploader(activity);
                uploader.startUploadWithType(cloudDataList, upReportInfo, String.valueOf(type));
            }

            // A VIN-only report is added when a VIN exists and neither an upload flag nor an
            // earlier report blocks it.
            if (!TextUtils.isEmpty(carInfo.getVin()) && !carInfo.isUpdata() && !reportUploaded) {
                carInfo.setReport_type("CCC");
                cloudDataList = ReportFactory.getInstance(activity).createCloudData(carInfo, null,
                        type);
                // The first entry is marked with state 1 before upload, as uploadCCCReport also
                // does; the code needs createCloudData to return at least one entry.
                cloudDataList.get(0).setState(1);
                new CloudReportUploader(activity).startUpload(cloudDataList);
            }
        } else if (diagnosedSystemList.size() == 0 && !"DEMO".equalsIgnoreCase(carInfo
                .getPackageId()) && !TextUtils.isEmpty(carInfo.getVin()) && !carInfo.isUpdata()
                && !reportUploaded) {
            carInfo.setReport_type("CCC");
            cloudDataList = ReportFactory.getInstance(activity).createCloudData(carInfo, null,
                    type);
            cloudDataList.get(0).setState(1);
            new CloudReportUploader(activity).startUpload(cloudDataList);
        } else if (diagnosedSystemList.size() > 0 && "DEMO".equalsIgnoreCase(carInfo.getPackageId())
                && "".equalsIgnoreCase(carInfo.getRemote_type())) {//web远程DEMO报告上传
            LogUtils.log("", "WEB远程开始上传DEMO报告");
            cloudDataList = ReportFactory.getInstance(activity).createCloudData(carInfo, diagnosedSystemList, type);
            new CloudReportUploader(activity).startUpload(cloudDataList);
        }

        // When the preference flag checked here is on, a JSON copy of the record with the system
        // data is kept in reportJson; a JSON error is printed and the copy stays without system
        // data.
        if (PreferenceHelper.getInstance(appContext).getBoolean("is_enable_send_report_to_icarzoo", false)) {
            reportJson = carInfo.getJSONObject(carInfo);
            try {
                reportJson.put("diagnose_data", ReportFactory.getInstance(activity)
                        .toJson(diagnosedSystemList));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Data is cleared unless a special flow is active or a vehicle info or cloud report
        // fragment is showing; those screens still need the VIN, so it is put back into VIN_CODE.
        if (!isSpecialDiagnoseType() && !VehicleInfoFragment.class.getName().equals(currentFragment)
                && !CloudReportFragment.class.getName().equals(currentFragment)) {
            clearDiagnoseData();
        } else {
            // 保存VIN码
            DiagnoseConstants.VIN_CODE = carInfo.getVin();
            // The repair entry marker clears the data even in that case.
            if (currentFragment.equals(repairFragmentGotoCarIcon)) {
                clearDiagnoseData();
            }
        }

    }

    /**
     * Also stamps the end time so the advice and the end of the session are recorded together.
     */
    public void setRemoteTechAdvise(String report) {
        if (carInfo != null) {
            carInfo.setRemote_tech_advise(report);
            carInfo.setDiag_end_time(System.currentTimeMillis() / 1000);
        }

    }

    public void updateEndTime() {
        if (carInfo != null) {
            carInfo.setDiag_end_time(System.currentTimeMillis() / 1000);
        }

    }

    /**
     * 上传CCC报告
     */
    synchronized public void uploadCCCReport() {
        // Uploads a VIN-only CCC report at most once per record: records already flagged as
        // uploading and DEMO packages are skipped, and the report type is swapped to CCC for the
        // upload and restored afterwards.
        if (carInfo != null && !carInfo.isUpdata() && !"DEMO".equalsIgnoreCase(carInfo
                .getPackageId())) {
            carInfo.setDiag_end_time(System.currentTimeMillis() / 1000);
            String type = carInfo.getReport_type();
            carInfo.setReport_type("CCC");

            // Without a VIN nothing is uploaded, but the report type is still restored below.
            if (!LaunchUtils.isBlankOrNull(carInfo.getVin())) {
                carInfo.setUpdata(true);
                int diagMode = 1;
                if (SpecialLogUploader.isLogUploadEnabled()) {
                    // With log upload on, the flag stays set only when mileage is known; trace:
                    // blank mileage clears it, so onMileageReceived can call this again and upload
                    // with the mileage.
                    if (!LaunchUtils.isBlankOrNull(carInfo.getMileage())) {
                        carInfo.setUpdata(true);
                    } else {
                        carInfo.setUpdata(false);
                    }
                } else {
                    // With log upload off the report counts as sent, which blocks the VIN-only
                    // reports in uploadCloudData.
                    reportUploaded = true;
                }
                // Mode 3 for feedback, 2 for any input type other than "5", otherwise 1.
                if (SpecialLogUploader.isFeedbackEnabled()) {
                    diagMode = 3;
                } else if (!DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")) {
                    diagMode = 2;
                }

                LogUtils.log("alder", "DiagnoseUtil uploadCCCReport type:" + diagMode);
                cloudDataList = ReportFactory.getInstance(activity).createCloudData(carInfo, null,
                        diagMode);
                cloudDataList.get(0).setState(1);
                new CloudReportUploader(activity).startUpload(cloudDataList);
            }

            carInfo.setReport_type(type);
        }
    }

    /**
     * Resets every vehicle static in DiagnoseConstants and the per-session fields, cleans and
     * drops the record, and restores diagnose mode 2 so the next session starts from defaults.
     */
    public void clearDiagnoseData() {
        LogUtils.log("", "");
        DiagnoseConstants.RECORD_MODEL = "";
        DiagnoseConstants.RECORD_YEAR = "";
        DiagnoseConstants.MARKET_CAR_MODEL = "";
        DiagnoseConstants.LICENSEPLATE_PIC_PATH = "";
        DiagnoseConstants.LICENSEPLATE = "";
        DiagnoseConstants.RECORD_DISPLACEMENT = "";
        DiagnoseConstants.RECORD_TRANS = "";
        DiagnoseConstants.VIN_CODE = "";
        DiagnoseConstants.CAR_VENDER = "";
        reportUploaded = false;
        modelFromVin = false;
        yearFromVin = false;
        if (carInfo != null) {
            carInfo.clean();
            carInfo = null;
        }

        diagnoseMode = 2;
        diagStartTime = 0;
        firstRun = true;
        lastFaultInfo = "";
        lastVehicleInfo = "";
        lastModel = "";
        lastYear = "";
    }

    /**
     * Lets holders of the session ask the host activity to clean up its diagnose state.
     */
    public void finishActivity() {
        activity.cleanupDiagnose();
    }

    public String getPlate() {
        return carInfo != null ? carInfo.getPlate() : null;
    }

    /** Ends the identification in progress: log upload stops and the diagnose type is cleared. */
    public void stopDiagnose() {
        SpecialLogUploader.setLogUploadEnabled(false);
        resetDiagnoseState();
    }

    /**
     * Also updates the stored row when a VIN is known, so a later fillCarInfoFromVin returns the
     * new plate.
     */
    public void setPlate(String plate) {
        if (carInfo != null) {
            carInfo.setPlate(plate);
            // 更新车辆信息数据库
            if (!LaunchUtils.isBlankOrNull(carInfo.getVin())) {
                VinInfoDao.getInstance(appContext).updatePlate(carInfo.getVin(), plate);
            }
        }

    }

    /**
     * Applies a VIN query result: model, diagnose model and year fall back to DiagnoseInfo when
     * the bundle has none, the other fields are copied as given, then the display is refreshed and
     * vehicle info sent.
     */
    public void fillCarInfoFromBundle(Bundle bundle) {
        if (carInfo != null) {
            if ("AUTOSEARCH".equalsIgnoreCase(carInfo.getPackageId()))
                return;

            carInfo.setModel(TextUtils.isEmpty(bundle.getString("market_car_model")) ?
                    DiagnoseInfo.getInstance().getModel() : bundle.getString(
                    "market_car_model"));
            carInfo.setDiag_car_mode(TextUtils.isEmpty(bundle.getString("diag_car_model")) ?
                    DiagnoseInfo.getInstance().getModel() : bundle.getString("diag_car_model"));
            carInfo.setYear(TextUtils.isEmpty(bundle.getString("year")) ?
                    DiagnoseInfo.getInstance().getYear() : bundle.getString("year"));
            carInfo.setDisplacement(bundle.getString("displacement"));
            carInfo.setTransmission(bundle.getString("gearBox"));

            carInfo.setEngine(bundle.getString("engine"));
            carInfo.setCylinders(bundle.getString("cylinders"));
            carInfo.setCamshaft(bundle.getString("camshaft"));

            // As in fillCarInfoFromVin, an existing global plate is kept and the bundle's plate is
            // used only when the global one is blank.
            if (LaunchUtils.isBlankOrNull(DiagnoseConstants.LICENSEPLATE)) {
                DiagnoseConstants.LICENSEPLATE = bundle.getString("plate");
            }

            carInfo.setPlate(DiagnoseConstants.LICENSEPLATE);
            carInfo.setCarVender(bundle.getString("carVender"));

            String[] location = ReportFactory.getInstance(appContext).getLocation();
            carInfo.setLat(location[0]);
            carInfo.setLon(location[1]);
            carInfo.setGpsType(location[2]);
            refreshCarDisplay();

            if (activity.getRunningInfo().getDiagnoseStatue() == 0 ||
                    SpecialLogUploader.isFeedbackEnabled()) {
                sendVehicleInfo();
            }
        }
    }

    /**
     * Joins the non-blank engine, displacement, cylinders and camshaft values, each but the last
     * followed by a space; for example engine "2.0T", displacement "1998" and camshaft "DOHC" give
     * "2.0T 1998 DOHC".
     */
    public String getCarDescription() {
        if (carInfo == null)
            return emptyText;
        String text = emptyText;
        if (!LaunchUtils.isBlankOrNull(carInfo.getEngine())) {
            text += carInfo.getEngine() + " ";
        }

        if (!LaunchUtils.isBlankOrNull(carInfo.getDisplacement())) {
            text += carInfo.getDisplacement() + " ";
        }

        if (!LaunchUtils.isBlankOrNull(carInfo.getCylinders())) {
            text += carInfo.getCylinders() + " ";
        }

        if (!LaunchUtils.isBlankOrNull(carInfo.getCamshaft())) {
            text += carInfo.getCamshaft();
        }

        return text;
    }

    /**
     * Builds the three bottom texts: plate, then "series model year", then the VIN with its label;
     * model and year come from DiagnoseInfo unless a VIN lookup supplied them, and blank values
     * become empty text.
     */
    public void refreshCarDisplay() {
        if (carInfo != null) {
            if (!modelFromVin) {
                carInfo.setModel(DiagnoseInfo.getInstance().getModel());
            }

            if (!yearFromVin) {
                carInfo.setYear(DiagnoseInfo.getInstance().getYear());
            }
            carInfo.setModel(LaunchUtils.isBlankOrNull(carInfo.getModel())?"":carInfo.getModel());
            carInfo.setYear(LaunchUtils.isBlankOrNull(carInfo.getYear())?"":carInfo.getYear());
            String strPlate = carInfo.getPlate();
            // The plate is hidden when the plate feature is disabled.
            if (!FormatUtils.isPlateEnabled())
                strPlate = "";

            String[] texts = new String[]{strPlate, carInfo.getCar_series() + " " +
                    carInfo.getModel() + " " + carInfo.getYear(),
                    (TextUtils.isEmpty(carInfo.getVin())) ? "" : (activity.getResources()
                            .getString(R.string.vin_code) + " " + carInfo.getVin())};
            activity.setLeftTextsAndButtons(texts);
        } else {
             // Without a record the bottom texts are hidden, except when the new IM UI is enabled.
             if (!AppSettings.isEnableImNewUi() && activity != null) {
                activity.hideBottomTexts();
             }
        }
    }

    /**
     * Returns plate, labelled VIN and series with model and year in that order, with no space
     * between series and model; an empty array when no record exists.
     */
    public String[] getDisplayStrings() {
        if (carInfo != null) {
            return new String[]{carInfo.getPlate(), (TextUtils.isEmpty(carInfo.getVin())) ? ""
                    : (activity.getResources().getString(R.string.vin_code) + " " +
                    carInfo.getVin()), carInfo.getCar_series() + carInfo
                    .getModel() + " " + carInfo.getYear()};
        } else {
            return new String[]{};
        }
    }

    public int getDiagnoseMode() {
        return diagnoseMode;
    }

    public void setDiagnoseMode(int diagnoseMode) {
        this.diagnoseMode = diagnoseMode;
    }

    /**
     * Sends the vehicle payload built from the record: over the socket with feedback on, otherwise
     * as message 101 to the activity with its reply messenger when the running status is 0.
     */
    public void sendVehicleInfo() {

        if (carInfo != null) {
            if ("AUTOSEARCH".equalsIgnoreCase(carInfo.getPackageId()))
                return;

            String content = JsonUtils.specialRemoteVehicleInfoJsonUser(carInfo
                    .getJSONObject(carInfo));

            // An unchanged payload is not sent again; clearing lastVehicleInfo, as initDiagInfo
            // and clearDiagnoseData do, forces the next send.
            if (content.equals(lastVehicleInfo))
                return;
            lastVehicleInfo = content;
            if (SpecialLogUploader.isFeedbackEnabled()) {
                SocketClient.getInstance().send(content);
            } else {
                if (getRunningInfo().getDiagnoseStatue() == 0) {
                    // 发送车辆信息
                    Bundle bundle = new Bundle();
                    bundle.putString("vehicle_info", content);
                    Message msg = Message.obtain(null, 101);
                    msg.replyTo = activity.getReplyMessenger();
                    msg.setData(bundle);
                    activity.sendMessage2(msg);
                }
            }
        }

    }

    /**
     * Wraps the codes of the current system, named by DiagnoseInfo's system id, in one status bean
     * and passes it on; with IS_SET_NO_DTC set the bean's code list is emptied first.
     */
    public void reportFaultCodes(ArrayList<BasicFaultCodeBean> faultCodeBeanList) {
        if (faultCodeBeanList == null)
            return;

        String systemName = DiagnoseInfo.getInstance().getSysId();
        BasicSystemStatusBean systemStatusBean = new BasicSystemStatusBean();
        systemStatusBean.setSystemName(systemName);
        systemStatusBean.setSystemFaultCodeBean(faultCodeBeanList);
        if (DiagnoseConstants.IS_SET_NO_DTC) {
            systemStatusBean.getSystemFaultCodeBean().clear();
        }
        ArrayList<BasicSystemStatusBean> systemStatusList = new ArrayList<BasicSystemStatusBean>();
        systemStatusList.add(systemStatusBean);
        sendSystemStatus(systemStatusList);
    }

    /**
     * Only feedback sessions send fault data; a null list sends all system data collected so far
     * instead of the given list.
     */
    public void sendSystemStatus(ArrayList<BasicSystemStatusBean> resultList) {
        if (carInfo != null) {
            if ("AUTOSEARCH".equalsIgnoreCase(carInfo.getPackageId()))
                return;

            if (!SpecialLogUploader.isFeedbackEnabled()) {
                return;
            }

            JSONObject object = new JSONObject();
            try {
                if (resultList == null) {
                    ArrayList<BasicSystemStatusBean> systemList = DiagnoseProcessInfoUtil
                            .getInstance().getArSysData();
                    object.put(
                            "diagnose_data",
                            ReportFactory.getInstance(activity).toJson(
                                    systemList));
                } else {
                    object.put(
                            "diagnose_data",
                            ReportFactory.getInstance(activity).toJson(
                                    resultList));
                }
            } catch (JSONException e) {

                e.printStackTrace();
            }
            String content = JsonUtils.specialWebRemoteSyestemFaultCodeJsonUser(object);
            // Same dedup as sendVehicleInfo: an unchanged fault payload is not sent again.
            if (content.equals(lastFaultInfo))
                return;
            lastFaultInfo = content;
            SocketClient.getInstance().send(content);
        }
    }

    /**
     * Repeats the last vehicle and fault payloads over the socket, whichever path first sent them.
     */
    public void resendReports() {
        if (!LaunchUtils.isBlankOrNull(lastVehicleInfo)) {
            SocketClient.getInstance().send(lastVehicleInfo);
        }
        if (!LaunchUtils.isBlankOrNull(lastFaultInfo)) {
            SocketClient.getInstance().send(lastFaultInfo);
        }
    }

    /**
     * Replaces the record with one parsed from remote JSON; the first call stamps the start time,
     * the report counts as sent, and model and year keep their "from VIN" status only when
     * non-blank and unchanged from the previous JSON.
     */
    public void setDiagCarInfoFromJson(String json) {
        if (diagStartTime == 0)
            this.diagStartTime = System.currentTimeMillis() / 1000;

        if (carInfo == null) {
            // A fresh record gives the parser a non-null receiver and empties the previous model
            // and year, so the first JSON never counts as unchanged.
            carInfo = new DiagCarInfo();
            lastModel = "";
            lastYear = "";
        }

        modelFromVin = true;
        yearFromVin = true;
        carInfo = carInfo.getDiagCarInfoFromJSon(json);
        carInfo.setReport_type("");
        // 记录开始时间
        carInfo.setDiag_start_time(diagStartTime);
        reportUploaded = true;
        if (TextUtils.isEmpty(DiagnoseConstants.DIAGNOSE_LANGUAGE))
            DiagnoseConstants.DIAGNOSE_LANGUAGE = carInfo.getLanguage();

        // Trace: a first JSON with model "A" compares against empty and clears the flag; a second
        // JSON with "A" again keeps it true.
        if (LaunchUtils.isBlankOrNull(carInfo.getModel()) || !lastModel.equals(carInfo
                .getModel())) {
            modelFromVin = false;
        }

        if (LaunchUtils.isBlankOrNull(carInfo.getYear()) || !lastYear.equals(carInfo
                .getYear())) {
            yearFromVin = false;
        }

        lastModel = "" + carInfo.getModel();
        lastYear = "" + carInfo.getYear();
    }

    // 根据传入参数判断-执行不同的操作
    public void handleIntent(Intent intent) {
        // Ignored while log upload runs; an intent without a package id opens diagnose by VIN,
        // otherwise the package is opened directly.
        if (SpecialLogUploader.isLogUploadEnabled())
            return;
        String vin = intent.getStringExtra("");
        String packageId = intent.getStringExtra("package_id");
        if (TextUtils.isEmpty(packageId)) {
            FormatUtils.openDiagnoseByVin(activity, vin);
        } else {
            LogUtils.log("", "" + packageId);
            FormatUtils.openPackage(activity, packageId);
        }
    }

    /**
     * 处理远程诊断
     */
    public void handleRemoteIntent(Intent intent) {
        // Sets diag identity 0 and, when a package id is present, stores the remote serial under
        // "serialNo", the key fillCarInfo reads, before opening the package.
        String packageid = intent.getStringExtra("package_id");
        DiagnoseConstants.setDiagIdentity(0);
        if (!TextUtils.isEmpty(packageid)) {
            String remote_sn = intent.getStringExtra("remote_sn");
            PreferenceHelper.getInstance(appContext).putString("serialNo",
                    remote_sn);
            FormatUtils.openPackage(activity, packageid);
        }
    }

    /**
     * Removes the libs folder under the app's data directory; every failure is printed and
     * swallowed.
     */
    public static void deleteLibFiles(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            String packageResource = null;
            try {
                packageResource = pm.getApplicationInfo(context.getPackageName(), 0).dataDir;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // 删除Lib文件
            CopyFile.delectFile(packageResource + "/libs/renvenix/");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public DiagCarInfo getCarInfo() {
        return carInfo;
    }

    private void replaceFragment(String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = Fragment.instantiate(activity, tag);
        }

        FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.layout_fragment_contanier, fragment, tag);
        trans.commitAllowingStateLoss();
    }

    /**
     * Always builds a new fragment instance; an existing one with the tag is detached first, so
     * the page starts with the given arguments instead of keeping its old state.
     */
    public void switchFragment(String fragmentName, Bundle parameters,
                               boolean addToBackStack) {

        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentName);
        if (fragment == null) {
            fragment = Fragment.instantiate(activity, fragmentName);
        } else {
            activity.getSupportFragmentManager().beginTransaction().detach(fragment)
                    .commitAllowingStateLoss();
            fragment = Fragment.instantiate(activity, fragmentName);
        }

        // The cast requires every class passed here to extend BaseFragment2.
        BaseFragment2 targetFragment = (BaseFragment2) fragment;
        targetFragment.setPageArguments(parameters);

        FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.layout_fragment_contanier, targetFragment, fragmentName);

        if (addToBackStack) {
            trans.addToBackStack(fragmentName);
        }

        trans.commitAllowingStateLoss();
    }

    /**
     * Blanks the report fields kept in preferences, sets the fault code and special function
     * refresh flags and resets the repair type to 0; the comment and vehicle info fields are
     * cleared only when report fields are enabled.
     */
    public void clearReportPreferences() {
        preferences.putString("car_owner_name", "");
        preferences.putString("car_tester", "");
        preferences.putString("car_remark", "");
        preferences.putString("remote_report_url", "");
        preferences.putString("licensePlateNumberDiagnew", "");
        preferences.putString("", "");
        preferences.putString("report_customer_name", "");
        DiagnoseConstants.FAULTCODE_REFRESH = true;
        DiagnoseConstants.SPECIAFUNCTIONCODE_REFRESH = true;
        DiagnoseConstants.RECORD_DISPLACEMENT = "";
        preferences.putString("report_sensing_html", "");
        preferences.putString("report_select_image_path", "");
        preferences.putString("report_sensing_normal", "");
        preferences.putInt("repair_type", 0);
        if (FormatUtils.isReportFieldEnabled(appContext)) {
            preferences.putString("report_comment", "");
            preferences.putString("report_vehicle_info", "");
        }

    }

    /**
     * Takes a VIN typed by the user: spaces are removed, for example "ABC 123" becomes "ABC123",
     * and the VIN is used only when the running status isn't 1 and the record has none yet.
     */
    public void onVinEntered(String vin) {
        if (!LaunchUtils.isBlankOrNull(vin)) {
            vin = vin.replace(" ", "");
        }

        if (LaunchUtils.isBlankOrNull(vin))
            return;
        if (activity.getRunningInfo().getDiagnoseStatue() != 1) {
            if (carInfo != null && LaunchUtils.isBlankOrNull(carInfo.getVin())) {
                LogUtils.log("", "" + vin);
                carInfo.setVin(vin);
                DiagnoseConstants.VIN_CODE = carInfo.getVin();
                if (activity.getRunningInfo().getDiagnoseStatue() == 0
                        || SpecialLogUploader.isFeedbackEnabled()) {
                    sendVehicleInfo();
                }

                // The record is sent before the lookup and enriched from its result; on a lookup
                // error nothing more happens.
                identifyVehicle(activity, DiagnoseConstants.VIN_CODE, new InitListener() {
                    @Override
                    public void onInit() {
                    }

                    @Override
                    public void onRestore(Bundle bundle) {
                        if (carInfo != null) {
                            fillCarInfoFromBundle(bundle);
                        }

                    }
                });
            }
        }

    }

    // 收取里程广播
    public void onMileageReceived(String mileage) {
        // Empty, "0" and a single space are ignored; other mileage is stored and uploadCCCReport
        // retried when a record exists and the running status isn't 1.
        if (TextUtils.isEmpty(mileage))
            return;

        LogUtils.log("", "获取到里程广播:" + mileage);
        if ("0".equals(mileage) || TextUtils.isEmpty(mileage))
            return;

        if (" ".equals(mileage))
            return;

        if (carInfo != null && activity.getRunningInfo().getDiagnoseStatue() != 1) {
            carInfo.setMileage(mileage);
            uploadCCCReport();
        }

    }

    public void showMessageOnActivity(String message) {
        activity.showMessageToast(message);
    }

    /**
     * Null when init has not run.
     */
    public DiagnoseRunningInfo getRunningInfo() {
        return activity != null ? activity.getRunningInfoLocal() : null;
    }

    public RemoteDiagRunningInfo getRemoteRunningInfo() {
        return activity != null ? activity.getRemoteDiagRunningInfo() : null;
    }

    public void addSystemStatus(BasicSystemStatusBean systemStatusBean) {
        systemStatusList.add(systemStatusBean);
    }

    public ArrayList<BasicSystemStatusBean> getSystemStatusList() {
        return systemStatusList;
    }

    public void checkSoftwareEnv(Context mContext, TitleListener titleListener) {
        clearSerialNumbers(mContext, false, titleListener);
    }

    // 是否有远程诊断正在进行
    public boolean isDiagnoseRunning() {
        // Feedback on, or a running info with status 0; the status check is skipped when no
        // activity is bound.
        return SpecialLogUploader.isFeedbackEnabled() || getRunningInfo() != null &&
                getRunningInfo().getDiagnoseStatue() == 0;
    }

    public void clearSerialNumbers(Context activity, final boolean exitDiagnose,
                                   TitleListener titleListener) {

        PreferenceHelper.getInstance(activity).getString("serialNo");
        PreferenceHelper.getInstance(activity).getString("");
        PreferenceHelper.getInstance(activity).getString("heavydutySerialNo");
    }

    /**
     * Checks with entry point 0 and value 0, which leads to the auto flow when all checks pass.
     */
    public int checkDiagnoseAvailable(Activity activity) {
        return checkDiagnoseAvailableFor(activity, 0, 0);
    }

    public int checkDiagnoseAvailableFor(Activity activity, int point, int value) {
        return checkAvailabilityInternal(activity, point, value);
    }

    /**
     * Checks in order: log upload on at entry point 1 shows the exit dialog and returns 165, a
     * registered or locked device returns 161, software not ready defers through checkSoftwareEnv
     * and returns 162, otherwise dispatchDiagnoseType decides.
     */
    private int checkAvailabilityInternal(final Activity activity, final int point, final int tabType) {
        if (point == 1 && SpecialLogUploader.isLogUploadEnabled()) {
            showExitDialog(activity);
            return 165;
        }

        if (FormatUtils.isDeviceRegistered(appContext) || FormatUtils.isAppLocked(activity)) {
            return 161;
        }

        if (!FormatUtils.isSoftwareReady(activity)) {
            checkSoftwareEnv(activity, new TitleListener() {
                @Override
                public void onTitle(String result) {
                    dispatchDiagnoseType(activity, point, tabType);
                }
            });
            return 162;
        }

        return dispatchDiagnoseType(activity, point, tabType);
    }

    /**
     * In a special environment a device that isn't allowed gives 163; when auto diagnosis is
     * available the entry point picks the flow and 160 is returned for any point, otherwise 164.
     */
    public int dispatchDiagnoseType(final Activity activity, final int point, final int gotoType) {
        boolean specialEnvironment = CommonUtils2.isSpecialEnvironment(activity);
        if (specialEnvironment && !FormatUtils.isDeviceAllowed(activity)) {
            return 163;
        }

        if (FormatUtils.isAutoDiagAvailable(activity)) {
            if (point == 0) {
                getInstance().startDiagnose(activity, DiagnoseSession.autoDiagnoseFragmentName);
            } else if (point == 1) { // 车辆图标
                // Entry point 1 starts the plate scanner with gotoType as the request code instead
                // of a flow.
                scanLicensePlate(activity, gotoType);
            } else if (point == 2) {
                getInstance().startDiagnose(activity, DiagnoseSession.adasDiagFlag);
            } else if (point == 3) {
                Logger.log("", "auto search存在，进入读VIN界面");
                getInstance().startDiagnose(activity, DiagnoseSession.resetDiagnoseFragmentName);
            }
            return 160;
        }

        return 164;
    }

    /**
     * Scanner mode 1 is the plate scan; a toast tells the user when the scanner cannot start.
     */
    public void scanLicensePlate(Activity activity, int requestCode) {
        if (!LaunchUtils.startScanner(activity, requestCode, 1)) {
            FormatUtils.showToast(activity, activity.getString(R.string.license_plate_scanapk));
        }
    }

    /**
     * A locked app does nothing; software not ready defers the scan to the checkSoftwareEnv
     * callback; otherwise the VIN scanner starts with mode 0.
     */
    public void scanVin(final Activity activity, final int requestCode) {
        if (FormatUtils.isAppLocked(activity)) {
            return;
        }
        if (!FormatUtils.isSoftwareReady(activity)) {
            checkSoftwareEnv(activity, new TitleListener() {
                @Override
                public void onTitle(String result) {
                    startVinScan(activity, requestCode);
                }
            });
            return;
        }
        startVinScan(activity, requestCode);
    }

    private void startVinScan(Activity activity, int requestCode) {
        if (!LaunchUtils.startScanner(activity, requestCode, 0)) {
            FormatUtils.showToast(activity, activity.getString(R.string.vin_scanapk));
        }
    }

    public String getPendingTag() {
        return pendingTag;
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    public void clearFirstRun() {
        firstRun = false;
    }

    /**
     * The dialog is shown only outside auto, log upload and special flows, and the global plate
     * goes with the query.
     */
    public void identifyVehicle(Context context, String vin, InitListener listener) {
        boolean showDialog = !isAutoDiagnose() && !SpecialLogUploader.isLogUploadEnabled() && !isSpecialDiag();
        identifyVehicle(context, vin, DiagnoseConstants.LICENSEPLATE, showDialog, listener);
    }

    public void identifyVehicle(Context context, String vin, boolean showDialog, InitListener listener) {
        identifyVehicle(context, vin, DiagnoseConstants.LICENSEPLATE, showDialog, listener);
    }

    // 根据VIN码查询车型信息
    public void identifyVehicle(Context context, String vin, String plate, boolean showDialog,
                                final InitListener listener) {
        // Only one loading dialog is kept; it is always built but shown only when asked, and both
        // query outcomes dismiss it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog2(context, false, context.getResources().getString(R.string.common_title_tips),
                context.getString(R.string.identify_now), false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        if (showDialog) {
            loadingDialog.show();
        }
        // Flags are cleared before the query and set again only for fields the result fills, so a
        // failed query leaves refreshCarDisplay using DiagnoseInfo's values.
        modelFromVin = false;
        yearFromVin = false;
        new CloudVinQueryTask(context).startQuery(vin, "", plate, new ResultListener() {
            @Override
            public void onDataReceived(Bundle bundle) {
                loadingDialog.dismiss();
                if (!LaunchUtils.isBlankOrNull(bundle.getString("market_car_model"))) {
                    modelFromVin = true;
                    LogUtils.log("", "力洋已经返回车型:" + bundle.getString("market_car_model"));
                }
                if (!LaunchUtils.isBlankOrNull(bundle.getString("year"))) {
                    yearFromVin = true;
                    LogUtils.log("", "力洋已经返回年款:" + bundle.getString("year"));
                }
                listener.onRestore(bundle);
            }

            @Override
            public void onErrorCode(int code) {
                loadingDialog.dismiss();
                listener.onInit();
            }
        });
    }

    /**
     * Saves model and year for the VIN from the first auto-search entry whose id equals the
     * package id, case-sensitive; a null result, no entries or a blank VIN saves nothing and
     * leaves VIN_CODE as it was.
     */
    public void saveAutoSearchResult(ResultFromAutoSearch search, String packageId) {
        if (search != null && search.getAutoSearchSoftInfoArrayList().size() > 0
                && !LaunchUtils.isBlankOrNull(search.getVin())) {
            DiagnoseConstants.VIN_CODE = search.getVin();
            for (AutoSearchSoftInfo softInfo : search.getAutoSearchSoftInfoArrayList()) {
                if (softInfo.getSoftID().equals(packageId)) {
                    CloudVINInfo info = new CloudVINInfo();
                    info.setVin(search.getVin());
                    info.setPackage_id(packageId);
                    info.setModel(softInfo.getModel());
                    info.setYear(softInfo.getYear());
                    LogUtils.log("", "" + DiagnoseConstants.VIN_CODE + " packageid:" + packageId
                            + "  model" + softInfo.getModel() + "  year" + softInfo.getYear());
                    VinInfoDao.getInstance(appContext).saveVinInfo(info);
                    return;
                }
            }
        }
    }

    public Bundle getSavedBundle() {
        return savedBundle;
    }

    public void setSavedBundle(Bundle savedBundle) {
        this.savedBundle = savedBundle;
    }

    // 根据车牌查询车辆信息后进入自动识别诊断
    public void queryVehicleByPlate(final Activity activity, String plate) {
        // The plate becomes the global plate and the soft path; both outcomes start the auto flow,
        // and only success leaves the query result as the pending bundle.
        DiagnoseConstants.LICENSEPLATE = plate;
        setSoftPath(DiagnoseConstants.LICENSEPLATE);
        new PlateVinQuery(activity).queryVin(DiagnoseConstants.LICENSEPLATE, new ResultListener() {
            @Override
            public void onDataReceived(Bundle bundle) {
                setPendingBundle(bundle);
                setSavedBundle(null);
                startDiagnose(activity, autoDiagnoseFragmentName);
            }

            @Override
            public void onErrorCode(int code) {
                startDiagnose(activity, autoDiagnoseFragmentName);
            }
        });
    }

    /**
     * Writes "1;" into StdCfg.ini under the root path when enabled, removes that entry otherwise,
     * then saves; any error is printed and swallowed.
     */
    public void updateStdCfg(Context context, boolean enabled) {
        try {
            String path = PathUtils.getRootPath(context) + File.separator + "StdCfg.ini";
            IniFile iniFile = new IniFile(new File(path), true);
            if (enabled) {
                LogUtils.log("", "");
                iniFile.putValue("", "", (Object) "1;");
            } else {
                LogUtils.log("", "");
                iniFile.removeValue("", "");
            }
            iniFile.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 返回列表中第一个已下载的软件包ID，都未下载时返回空串
    private String findDownloadedPackage(Context context, List<String> packageIds) {
        // List order decides the result: with ids [A, B] both downloaded, A is returned.
        for (String packageId : packageIds) {
            if (CarIconManager.getInstance(context).getCarIcon(packageId).getIsDownload()) {
                LogUtils.log("birch", packageId + "");
                return packageId;
            }
            LogUtils.log("birch", packageId + "");
        }
        return "";
    }

    /**
     * Prefers a downloaded package among related generic or dedicated ids; blank input, ids with
     * no related ids, or none of them downloaded return the input unchanged.
     */
    public String selectDownloadedPackage(Context context, String packageIds) {
        if (LaunchUtils.isBlankOrNull(packageIds)) {
            return packageIds;
        }
        String downloaded;
        // Each non-blank id with related ids goes with them into genericIds without duplicates;
        // ids with none go to otherIds.
        if (packageIds.contains(",")) {
            String[] ids = packageIds.split(",");
            List<String> genericIds = new ArrayList<>();
            List<String> otherIds = new ArrayList<>();
            for (String id : ids) {
                if (!LaunchUtils.isBlankOrNull(id)) {
                    List<String> relatedIds = DeviceUtils2.getSoftPackageIds(id.toUpperCase());
                    if (relatedIds.size() == 0) {
                        otherIds.add(id);
                    } else {
                        if (!genericIds.contains(id)) {
                            genericIds.add(id);
                        }
                        for (String relatedId : relatedIds) {
                            if (!genericIds.contains(relatedId)) {
                                genericIds.add(relatedId);
                            }
                        }
                    }
                }
            }
            if (genericIds.size() <= 0) {
                LogUtils.log("birch", "--没有专用和通用软件，按原有逻辑走---:" + packageIds);
                return packageIds;
            }
            for (String id : genericIds) {
                LogUtils.log("birch", "--专用通用的车型列表---" + id);
            }
            downloaded = findDownloadedPackage(context, genericIds);
            if (TextUtils.isEmpty(downloaded)) {
                LogUtils.log("birch", "--专用和通用都没有下载，按原有逻辑走---:" + packageIds);
                return packageIds;
            }
            if (otherIds.size() <= 0) {
                LogUtils.log("birch", "--只返回了专用和通用软件包，其中已经下载的是---:" + downloaded);
                return downloaded;
            }
            // Trace: "A,B" with A related to [A1, A2], B unrelated and A1 the first downloaded
            // gives genericIds [A, A1, A2], otherIds [B], and the result is built from B then A1.
            otherIds.add(downloaded);
            String result = "";
            for (int i = 0; i < otherIds.size(); i++) {
                if (i == otherIds.size() - 1) {
                    result = result + otherIds.get(i);
                } else {
                    result = result + otherIds.get(i) + "";
                }
            }
            LogUtils.log("birch", "--返回了专用通用和其他类型的软件包，重新组装的软件包ID---:" + result);
            return result;
        }

        // A single id is itself checked only if it appears in its related list; the first
        // downloaded related id wins.
        List<String> relatedIds = DeviceUtils2.getSoftPackageIds(packageIds.toUpperCase());
        if (relatedIds.size() == 0) {
            LogUtils.log("birch", "不存在专用通用的车型,按原有逻辑处理---" + packageIds);
            return packageIds;
        }
        downloaded = findDownloadedPackage(context, relatedIds);
        if (!TextUtils.isEmpty(downloaded)) {
            LogUtils.log("birch", "--只返回一个通用或专用软件包,其中已经下载的是----:" + downloaded);
            return downloaded;
        }
        LogUtils.log("birch", "--只返回一个通用或专用软件包,都没下载，按原有逻辑走----:" + packageIds);
        return packageIds;
    }

    /**
     * Starts the auto flow only when auto diagnosis is available and no running flow blocks it.
     */
    public void startAutoDiagIfAvailable(final Activity activity) {
        if (FormatUtils.isAutoDiagAvailable(activity)) {
            startAutoDiag();
        }
    }

    private void startAutoDiag() {
        if (!isBlockedByOtherDiagnose(autoDiagnoseFragmentName)) {
            getInstance().showIconFragment(autoDiagnoseFragmentName);
        }
    }

    /**
     * With log upload on this always blocks, showing a dialog whose button only dismisses it when
     * a different flow is asked for; with log upload off nothing blocks.
     */
    public boolean isBlockedByOtherDiagnose(String diagnoseFlag) {
        LogUtils.log("", "" + diagnoseFlag + ",diagnoseType:" + diagnoseType);
        if (SpecialLogUploader.isLogUploadEnabled()) {
            LogUtils.log("", "");
            if (!isDiagnoseType(diagnoseFlag)) {
                final MessageDialog dialog = new MessageDialog(activity, R.string
                        .dialog_title_default, R.string.exit_current_diagnose_frist, true);
                dialog.setFirstButton(R.string.btn_confirm,
                        false, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }

                        });
                dialog.show();
                return true;
            }
            return true;
        }
        return false;
    }

    private BasicSystemStatusBean currentSystemStatus;

    public BasicSystemStatusBean getCurrentSystemStatus() {
        return currentSystemStatus;
    }

    public void setCurrentSystemStatus(BasicSystemStatusBean currentSystemStatus) {
        this.currentSystemStatus = currentSystemStatus;
    }

    /**
     * Statuses queued through addPendingSystemStatus until clearSystemStatusLists empties them.
     */
    private ArrayList<BasicSystemStatusBean> pendingSystemStatus = new ArrayList<>();

    public ArrayList<BasicSystemStatusBean> getPendingSystemStatus() {
        return pendingSystemStatus;
    }


    public void addPendingSystemStatus(BasicSystemStatusBean basicSystemStatusBean) {
        pendingSystemStatus.add(basicSystemStatusBean);
    }

    /**
     * Both lists are emptied in place, so references handed out by the getters see the empty
     * lists.
     */
    public void clearSystemStatusLists() {
        if (pendingSystemStatus != null) {
            pendingSystemStatus.clear();
        }
        if (systemStatusList != null) {
            systemStatusList.clear();
        }
    }

    /**
     * Ends a remote session: diag identity 3, socket released, remote manager disconnected,
     * feedback off and flow cleared, then an exit sent to the web remote side when that mode is
     * on.
     */
    public void stopRemoteDiagnose() {
        DiagnoseConstants.setDiagIdentity(3);
        SocketClient.getInstance().release();
        RemoteDiagnoseManager.getInstance().disconnect();
        SpecialLogUploader.setFeedbackEnabled(false);
        resetDiagnoseState();
        if (RemoteDiagFlags.webRemoteEnabled) {
            WebRemoteManager.getExistingInstance().sendExit();
        }
    }

    /**
     * Like startDiagnose without the remote and upload gates: a special flow or log upload with a
     * different flow shows the exit dialog, a different flow otherwise drops the record, turns
     * study diagnose off and restarts the activity in a new task with the bundle.
     */
    public void startStudyDiagnose(Activity activity, String diagFlag, Bundle bundle) {
        LogUtils.log("", "" + diagFlag + " 当前的诊断模块:" + diagnoseType
                + " currentFragment:" + currentFragment);
        if (SpecialLogUploader.isLogUploadEnabled() || isSpecialDiagnoseType()) {
            LogUtils.log("", "");
            if (!isDiagnoseType(diagFlag)) {
                showExitDialog(activity);
                return;
            }
        } else {
            if (!isDiagnoseType(diagFlag)) {
                carInfo = null;
                DiagnoseConstants.isStudyDiag = false;

                currentFragment = null;

                Intent intent = new Intent();
                intent.putExtra("", bundle);

                FormatUtils.startActivityNewTask(activity, DiagnoseActivity.class, intent);
                return;
            }
        }

        FormatUtils.startActivity(activity, DiagnoseActivity.class, null);
    }

}
