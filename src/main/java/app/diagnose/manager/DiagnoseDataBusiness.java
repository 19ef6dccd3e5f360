/*
 * Connects a diagnosis activity to a bound DiagnoseService and turns what comes back from the
 * diagnosis side into fragments, dialogs, bundles dispatched to the activity, or reply commands.
 * The usual order is initDiagnoseLib storing the library path and language, then bindDiagService;
 * onServiceConnected then builds the DiagnoseUIDataBusiness, wires dataListener and dialogCallback
 * into it, and either starts a local diagnosis or sends a remote or web-tech start message. Most
 * handlers answer with sendCommand("82", ...), either with a payload or an empty array.
 * Login-gated handlers put their work in a ResultCallback on the activity. releaseDiagnose undoes
 * the binding and resets the shared constants.
 */
package app.diagnose.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnosemodule.BasicFCADataBean;
import com.renvenix.diagnosemodule.DiagnoseUIDataBusiness;
import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.diagnosemodule.bean.BasicBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicGetFTSysCfg;
import com.renvenix.diagnosemodule.bean.BasicHTMLDialogBean;
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;
import com.renvenix.diagnosemodule.bean.BasicOnlineArithBean;
import com.renvenix.diagnosemodule.bean.BasicOnlineCodeLib;
import com.renvenix.diagnosemodule.bean.BasicQueryArgToWebSiteBean;
import com.renvenix.diagnosemodule.bean.BasicQueryWebSiteBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSoftIDBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamBean;
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamInfoBean;
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamValueBean;
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicSelectDSWithClsBean;
import com.renvenix.diagnosemodule.listener.OnDiagnoseDataListener;
import com.renvenix.diagnosemodule.service.DiagnoseService;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil;
import com.renvenix.diagnosemodule.wiget.DiagnoseAlertDialog;
import com.renvenix.diagnosemodule.wiget.LoadDialog;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.config2.AppHelper;
import app.config2.ConfigStore;
import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.FileUtils2;
import app.config2.PathUtils;
import app.config2.StringUtils2;
import app.diag.datastream.AppInitializer;
import app.diag.datastream.AppUtils;
import app.diag.datastream.DeviceTypeUtils;
import app.diag.datastream.FullScanManager;
import app.diag.datastream.ObdPidDecoder;
import app.diag.ui.ProgressDialogManager;
import com.renvenix.diagnose.Activity.diagnose.fragment.FaultCodeFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.VehicleDataFragment;
import app.diagnose.fragment.ReadinessInfoFragment2;
import app.diagnose.fragment.ShowHtmlDataFragment;
import app.diagnose.fragment.SystemScanFragment;
import app.diagnose.util.ScannerUtils;
import app.dialog.BaseDialog;
import app.dialog.ButtonDialog;
import app.dialog.LoadingDialog3;
import app.dialog.MessageDialog;
import app.dialog.LoadingDialog2;
import app.dialog.SoftIdDialog;
import app.fca.login.FcaLogicUtils;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import app.printer2.lang.LanguageUtils2;
import com.renvenix.socket.SocketClient;
import app.service.ServiceHelper;
import com.renvenix.diagnose.Activity.diagnose.datastream.DataStreamManager;
import diagnose.ui.callback.DiagnoseResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the running info and two selection flags in static fields, so every instance sees the same
 * values; the dialogs, the service connection and the messengers belong to each instance.
 */
public class DiagnoseDataBusiness {
    /**
     * Shared by all instances and created lazily by getRunningInfo; setRunningInfo ignores null,
     * and clearRunningInfo makes the next getRunningInfo build a fresh object with the app version
     * filled in.
     */
    public static DiagnoseRunningInfo runningInfo;
    /**
     * Set to true when showFaultCodeFragment opens a new FaultCodeFragment; nothing in this class
     * sets it back to false.
     */
    public static boolean fragmentShowing = false;
    private DiagnoseActivity activity;
    private Context context;
    private BaseDialog baseDialog;
    /**
     * Returns its argument unchanged, so a caller can set the flag and test it in one expression.
     */
    public static boolean setCarSelected(boolean truth){
        isCarSelected = truth;
        return truth;
    }

    /**
     * Wraps the binder received in onServiceConnected; it stays null until the first connection
     * and is replaced on every reconnect.
     */
    private Messenger replyMessenger = null;

    /**
     * Returns null until the service has connected at least once, because uiDataBusiness is only
     * created in onServiceConnected.
     */
    public DiagnoseUIDataBusiness getDataBusiness() {
        return uiDataBusiness;
    }
    private DiagnoseUIDataBusiness uiDataBusiness = null;

    public static boolean isCarSelected(){
        return isCarSelected;
    }

    private static boolean isCarSelected = false;

    /**
     * Replaced on every bindDiagService call; releaseDiagnose unbinds whichever connection was
     * stored last.
     */
    private ServiceConnection serviceConnection = null;
    /**
     * When set, showFaultCodeFragment, handleAithDimData and handleJlDatastream pass their data to
     * it instead of opening a new fragment.
     */
    private DiagnoseResultListener callback = null;
    /**
     * Created on the first translate request and then reused for all later dialogs.
     */
    private TranslateTask translator;
    private DiagnoseAlertDialog.Builder alertDialogBuilder;
    /**
     * Created by handleFcaData on first use and destroyed and nulled by onConnectorDisconnected,
     * so the next request starts with a new instance.
     */
    private FcaLogicUtils fcaManager;
    /**
     * Handles the separate base service that initDiagnoseLib binds when it is not yet connected
     * and that releaseDiagnose unbinds.
     */
    private ServiceHelper serviceHelper;

    /**
     * Handed to each new DiagnoseUIDataBusiness in onServiceConnected; it records dialog
     * visibility and supplies translated dialog text.
     */
    private DiagnoseAlertDialog.DiagnoseAlertDialogCallback dialogCallback = new DiagnoseAlertDialog.DiagnoseAlertDialogCallback() {

        @Override
        public void dealWithDialogDismiss(Object arg) {
            // The shared showing flag is only written when multitasking is on or the model or
            // version needs dialog state synced; in every other case dismissing a dialog leaves
            // the flag untouched.
            if (AppInitializer.isEnableMultitasking()
                    || FormatUtils.isDialogStateSyncedModel(context)
                    || FormatUtils.isDialogStateSyncedVersion(context)) {
                FormatUtils.setDialogShowing(context, false);
            }
        }

        @Override
        public void dealWithDialogShowing(Object arg) {
            // Uses the same condition as dealWithDialogDismiss, so the showing and dismissed
            // writes always happen together or not at all.
            if (AppInitializer.isEnableMultitasking()
                    || FormatUtils.isDialogStateSyncedModel(context)
                    || FormatUtils.isDialogStateSyncedVersion(context)) {
                FormatUtils.setDialogShowing(context, true);
            }
        }

        @Override
        public void dealWithTranslate(final DiagnoseAlertDialog.Builder builder, List<String> list) {
            // Created lazily on the first translation and reused for later ones, so each builder's
            // request goes through the same task instance.
            if (null == translator) {
                translator = new TranslateTask(context);
            }
            // onParamsReady puts the translated map into the builder, and onFinish then resets the
            // builder's text; a toast is shown first only when the network is down.
            translator.translate(list, new ParamsCallback() {
                @Override
                public void onParamsReady(Map<String, String> map) {
                    builder.setTranslateText(map);
                }

                @Override
                public void onFinish() {
                    if (!AppHelper.isNetworkAvailable(context)) {
                        activity.showMessageToast(context.getString(R.string.common_network_unavailable));
                    }
                    builder.resertText();
                }
            });
        }

        @Override
        public boolean showTranslateBtn() {
            // The button needs a diagnose status above 1 and the stored is_provides_translation
            // preference set to true; the current language is also compared against a fixed set of
            // values before the button is offered.
            String current = LanguageUtils2.getLanguage();
            return getRunningInfo().getDiagnoseStatue() > 1
                    && PreferenceHelper.getInstance(context)
                    .getBoolean("is_provides_translation", false)
                    && !current.equalsIgnoreCase("")
                    && !current.equalsIgnoreCase("")
                    && !current.equalsIgnoreCase("")
                    && !current.equalsIgnoreCase("")
                    && !current.equalsIgnoreCase("");
        }
    };

    private ObdPidDecoder diagnoseSession;
    /**
     * At most one soft-ID dialog is kept: handleSoftIdRequest dismisses the old one before it
     * creates a new one.
     */
    private SoftIdDialog softIdDialog;
    private LoadingDialog2 progressDialog;
    /**
     * When non-null, its dialogs are dismissed before an HTML dialog fragment is shown and also by
     * clearDialogs.
     */
    private ProgressDialogManager dialogHelper = null;
    /**
     * Built with this instance; onServiceConnected registers it with the UI data business, and the
     * data-stream and fault-code handlers also call it directly.
     */
    private OnDiagnoseDataListener dataListener = new DiagnoseDataListener(DiagnoseDataBusiness.this);


    /**
     * The activity doubles as the Context, so every preference, dialog and resource lookup in this
     * class uses the activity.
     */
    public DiagnoseDataBusiness(DiagnoseActivity act) {
        this.activity = act;
        this.context = act;
        serviceHelper = new ServiceHelper(act);
        // These are static constants, so they apply to every component that reads
        // DiagnoseConstants and not only to this instance.
        DiagnoseConstants.isDiagInputDiaglog2UI = true;
        // A device district that was never stored is read as "0".
        DiagnoseConstants.CurrentDEVICE_DISTRICT = PreferenceHelper.getInstance(context).getString("current_device_district", "0");
    }


    /**
     * Returns seven fixed leading bytes followed by high/low pairs computed from romMode for
     * indices 1, 2, 3 and 7, so the array is always 15 bytes long.
     */
    private byte[] buildRomReadCmd(int romMode) {
        return new byte[]{
                (byte) 0x00,
                (byte) 0x00,
                (byte) 12,
                (byte) 0xff, (byte) 0xff,
                (byte) 0,
                (byte) 4,
                getRomByteHigh(romMode, 1),
                getRomByteLow(romMode, 1),
                getRomByteHigh(romMode, 2),
                getRomByteLow(romMode, 2),
                getRomByteHigh(romMode, 3),
                getRomByteLow(romMode, 3),
                getRomByteHigh(romMode, 7),
                getRomByteLow(romMode, 7)
        };
    }

    /**
     * Picks one of three command layouts built from romMode. Input type "5" gives pairs for
     * indices 2 to 5 or 1 to 5 depending on the package check. Any other input type gives pairs
     * for indices 1 to 6 on a device that is not type 3. On a type-3 device it gives two groups of
     * pairs.
     */
    private byte[] buildDiagCmd(int romMode) {
        if (DiagnoseConstants.DIAG_INPUT_TYPE.equals("5")) {
            // If no car info is available, the package check is skipped and the layout with pairs
            // 1 to 5 below is returned.
            DiagCarInfo diagCarInfo = DiagnoseManager.getInstance().getDiagCarInfo();
            if(diagCarInfo != null) {
                String packageId = diagCarInfo.getPackageId();
                MLog.e("", "当前诊断车型软件:" + packageId);
                // Needs a non-empty package id whose mapped brand passes the comparison; if it
                // fails, control falls through to the pairs 1 to 5 layout.
                boolean isCheck = !StringUtils2.isEmpty(packageId) &&
                        ScannerUtils.mapPackageToBrand(packageId).equalsIgnoreCase("");
                if(isCheck) {
                    MLog.e("", "");
                    return new byte[]{
                            (byte) 0x00,
                            (byte) 0x00,
                            (byte) 12,
                            (byte) 0xff, (byte) 0xff,
                            (byte) 0,
                            (byte) 4,
                            getRomByteHigh(romMode, 2),
                            getRomByteLow(romMode, 2),
                            getRomByteHigh(romMode, 3),
                            getRomByteLow(romMode, 3),
                            getRomByteHigh(romMode, 4),
                            getRomByteLow(romMode, 4),
                            getRomByteHigh(romMode, 5),
                            getRomByteLow(romMode, 5)
                    };
                }
            }
            MLog.e("", "");
            return new byte[]{
                    (byte) 0x00,
                    (byte) 0x00,
                    (byte) 14,
                    (byte) 0xff, (byte) 0xff,
                    (byte) 0,
                    (byte) 5,
                    getRomByteHigh(romMode, 1),
                    getRomByteLow(romMode, 1),
                    getRomByteHigh(romMode, 2),
                    getRomByteLow(romMode, 2),
                    getRomByteHigh(romMode, 3),
                    getRomByteLow(romMode, 3),
                    getRomByteHigh(romMode, 4),
                    getRomByteLow(romMode, 4),
                    getRomByteHigh(romMode, 5),
                    getRomByteLow(romMode, 5)};
        }
        MLog.e("", "诊断功能系统配置");
        // 判断诊断类型
        if(!DeviceTypeUtils.isType3Device()) {
            // Used for devices that are not type 3: six high/low pairs for indices 1 to 6 after
            // the fixed leading bytes.
            return new byte[]{
                    (byte) 0x00,
                    (byte) 0x00,
                    (byte) 16,
                    (byte) 0xff, (byte) 0xff,
                    (byte) 0,
                    (byte) 6,
                    getRomByteHigh(romMode, 1),
                    getRomByteLow(romMode, 1),
                    getRomByteHigh(romMode, 2),
                    getRomByteLow(romMode, 2),
                    getRomByteHigh(romMode, 3),
                    getRomByteLow(romMode, 3),
                    getRomByteHigh(romMode, 4),
                    getRomByteLow(romMode, 4),
                    getRomByteHigh(romMode, 5),
                    getRomByteLow(romMode, 5),
                    getRomByteHigh(romMode, 6),
                    getRomByteLow(romMode, 6),};
        }
        // Type-3 layout: after the leading bytes, a first group of pairs for indices 1, 2, 3, 4,
        // 5, 8, 11, 12 and 13, then a second group of pairs for indices 1 to 6.
        return new byte[]{
                (byte) 0x00,
                (byte) 0x00,
                (byte) 34,
                (byte) 0x00,
                (byte) 9,
                getRomByteHigh(romMode, 1),
                getRomByteLow(romMode, 1),
                getRomByteHigh(romMode, 2),
                getRomByteLow(romMode, 2),
                getRomByteHigh(romMode, 3),
                getRomByteLow(romMode, 3),
                getRomByteHigh(romMode, 4),
                getRomByteLow(romMode, 4),
                getRomByteHigh(romMode, 5),
                getRomByteLow(romMode, 5),
                getRomByteHigh(romMode, 8),
                getRomByteLow(romMode, 8),
                getRomByteHigh(romMode, 11),
                getRomByteLow(romMode, 11),
                getRomByteHigh(romMode, 12),
                getRomByteLow(romMode, 12),
                getRomByteHigh(romMode, 13),
                getRomByteLow(romMode, 13),
                (byte) 0x00,
                (byte) 6,
                getRomByteHigh(romMode, 1),
                getRomByteLow(romMode, 1),
                getRomByteHigh(romMode, 2),
                getRomByteLow(romMode, 2),
                getRomByteHigh(romMode, 3),
                getRomByteLow(romMode, 3),
                getRomByteHigh(romMode, 4),
                getRomByteLow(romMode, 4),
                getRomByteHigh(romMode, 5),
                getRomByteLow(romMode, 5),
                getRomByteHigh(romMode, 6),
                getRomByteLow(romMode, 6)
        };
    }

    /**
     * Same two-group shape as the type-3 branch of buildDiagCmd, but the first group stops after
     * index 11 and leaves out indices 12 and 13.
     */
    public byte[] buildRomCmdExtended(int romMode) {
        return new byte[]{
                (byte) 0x00,
                (byte) 0x00,
                (byte) 30,
                (byte) 0x00,
                (byte) 7,
                getRomByteHigh(romMode, 1),
                getRomByteLow(romMode, 1),
                getRomByteHigh(romMode, 2),
                getRomByteLow(romMode, 2),
                getRomByteHigh(romMode, 3),
                getRomByteLow(romMode, 3),
                getRomByteHigh(romMode, 4),
                getRomByteLow(romMode, 4),
                getRomByteHigh(romMode, 5),
                getRomByteLow(romMode, 5),
                getRomByteHigh(romMode, 8),
                getRomByteLow(romMode, 8),
                getRomByteHigh(romMode, 11),
                getRomByteLow(romMode, 11),
                (byte) 0x00,
                (byte) 6,
                getRomByteHigh(romMode, 1),
                getRomByteLow(romMode, 1),
                getRomByteHigh(romMode, 2),
                getRomByteLow(romMode, 2),
                getRomByteHigh(romMode, 3),
                getRomByteLow(romMode, 3),
                getRomByteHigh(romMode, 4),
                getRomByteLow(romMode, 4),
                getRomByteHigh(romMode, 5),
                getRomByteLow(romMode, 5),
                getRomByteHigh(romMode, 6),
                getRomByteLow(romMode, 6),
        };
    }

    /**
     * Status 1 is the state in which initDiagnoseLib binds in mode 1, which sends
     * onServiceConnected into its remote branch; handlers skip their own replies to the diagnosis
     * side while this is true.
     */
    private boolean isDiagnosing() {
        return null != getRunningInfo()
                && getRunningInfo().getDiagnoseStatue() == 1;
    }

    /**
     * Shifts the value right by count and puts the bits that fall off back in above bit 16, then
     * XORs in count. Example: value 0x1234 and count 1 give 0x091A | 0x091A0000 = 0x091A091A, and
     * XOR 1 gives 0x091A091B. The byte getters keep only the low 16 bits, so for a 16-bit input
     * this acts as a 16-bit right rotation.
     */
    private static int rotateAndXor(int value, int count) {
        int leftPart = value >> count;
        int rightPart = value << (16 - count);
        return (leftPart | rightPart) ^ count;
    }

    /**
     * Continuing the rotateAndXor example (0x1234, 1), the result 0x091A091B gives the high byte
     * 0x09.
     */
    private static byte getRomByteHigh(int romMode, int romNo) {
        int rotatedValue = rotateAndXor(romMode, romNo);
        return (byte) ((rotatedValue >> 8) & 0xFF);
    }

    /**
     * For the same example the low byte is 0x1B; each index runs rotateAndXor again instead of
     * reusing the result.
     */
    private static byte getRomByteLow(int romMode, int romNo) {
        int rotatedValue = rotateAndXor(romMode, romNo);
        return (byte) (rotatedValue & 0xFF);
    }

    /**
     * The path and language are stored in DiagnoseConstants before binding because
     * onServiceConnected reads them back when it starts a local diagnosis (mode 0).
     */
    public void initDiagnoseLib(String libPath, String language) {
        DiagnoseConstants.DIAGNOSE_LIB_PATH = libPath;
        DiagnoseConstants.DIAGNOSE_LANGUAGE = language;

        // The base service is bound only if the helper is not already connected, so calling this
        // again does not bind it twice.
        if (null != serviceHelper && !serviceHelper.isConnected()) {
            serviceHelper.bindService("com.renvenix.Service.DIAGBASESERVICE", "com.renvenix.DiagBaseService", "com.renvenix.DiagBaseService.DiagBaseService");
        }

        // A running status of 1 binds in mode 1, which takes the remote-start branch of
        // createServiceConnection; every other status binds in mode 0 and starts a local
        // diagnosis.
        if (getRunningInfo().getDiagnoseStatue() == 1) {
            bindDiagService(1);
        } else {
            bindDiagService(0);
        }
    }

    /**
     * 点击提示对话框按钮
     *
     * @param titleBtn ：按钮标题
     * @return true：点击成功，false：没有该按钮
     */
    public boolean clickDialogButton(String titleBtn) {
        // Only a ButtonDialog that is currently showing can be clicked; any other dialog type, or
        // no dialog at all, returns false.
        if (null != baseDialog && baseDialog instanceof ButtonDialog && baseDialog.isShowing()) {
            return ((ButtonDialog) baseDialog).clickByTitle(titleBtn);
        }
        return false;
    }

    /**
     * Tears down in order: the base service, the diagnosis service binding and the service itself,
     * the shared DiagnoseInfo, the open dialogs, and finally the static diagnosis constants.
     */
    public void releaseDiagnose() {
        if (null != serviceHelper && serviceHelper.isConnected()) {
            // An exception while unbinding the base service is printed, and the rest of the
            // teardown still runs.
            try {
                serviceHelper.unbindService();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if (MLog.isDebug) {
            MLog.d("DiagnoseDataBusinessUtil", "getDiagnoseRunningInfo().isBinding() not check");
        }
        try {
            if (serviceConnection != null) activity.unbindService(serviceConnection);  // bound by bindDiagService once a soft runs
            // Binding is marked false before stopService; if the unbind throws, the empty catch
            // skips both of these steps.
            getRunningInfo().setBinding(false);
            activity.stopService(new Intent(activity, DiagnoseService.class));
        } catch (Exception exception2) {
        }
        // These run outside the try, so the shared state and dialogs are cleared even when
        // unbinding the diagnosis service failed.
        DiagnoseInfo.getInstance().clear();
        clearDialogs();
        DiagnoseConstants.ResetAllDiagnoseConstantsData();
    }

    /**
     * After this, the handlers that check callback show their own fragments again.
     */
    public void clearCallback() {
        callback = null;
    }

    /** The diagnosis screen this business runs in. */
    public DiagnoseActivity getHostActivity() {
        return activity;
    }

    public void startActivityForRequest(int requestCode) {
        // Always asks the activity for a request that needs the diagnosis connection.
        requestActivity(requestCode, true);
    }

    public void requestActivity(int requestCode, boolean isNeedDiagConn) {
        activity.requestData(requestCode, isNeedDiagConn);
    }

    public void setRunningInfo(DiagnoseRunningInfo runningInfo) {
        // A null argument is ignored, so this cannot reset the shared info; clearRunningInfo does
        // that.
        if (null != runningInfo) {
            DiagnoseDataBusiness.runningInfo = runningInfo;
        }
    }

    public DiagnoseResultListener getCallback() {
        return callback;
    }

    public void setCallback(DiagnoseResultListener callback) {
        this.callback = callback;
    }

    /**
     * 显示故障码回调
     */
    public void showFaultCodeFragment(String systemDs, String dataType, ArrayList<BasicSystemStatusBean> faultList, String HasContinue) {
        // Nothing happens at all unless the global fault-code refresh flag is set.
        if (DiagnoseConstants.FAULTCODE_REFRESH) {
            // Once a fault-code screen has been marked shown, later lists go to the callback, with
            // HasContinue "1" read as true; without a callback a new fragment is opened instead.
            if (null != callback && getRunningInfo().isFaultCode()) {
                callback.onSystemStatus(faultList, HasContinue.equals("1"));
            } else {
                // The running info is marked first, so the next list arriving while the callback
                // is set is routed to the callback.
                DiagnoseDataBusiness.this.getRunningInfo().setFaultCode(true);
                FaultCodeFragment faultCodeFragment = new FaultCodeFragment();
                Bundle bundle = DiagBundles.createSystemStatusArgs(systemDs, dataType, faultList);
                // The continuation flag is only passed to the fragment for data type "26", which
                // is the type handleSystemStatusList splits it out for.
                if (dataType.equals("26")) {
                    bundle.putString("HasContinue", HasContinue);
                }
                faultCodeFragment.setArguments(bundle);
                showFragment(faultCodeFragment, null, false);
                fragmentShowing = true;
            }
        }
    }

    public void showFragment(Fragment fragment, String tag, boolean isAddToBackStack) {
        activity.showFragment(fragment, tag, isAddToBackStack);
    }

    public void bindDiagService(final int mode) {
        // A new connection object is built on every call; createServiceConnection may open a
        // loading dialog here, before the bind is attempted.
        serviceConnection = createServiceConnection(mode);
        // The configuration store is initialized before binding, so it is ready when the
        // data-stream handlers later read ConfigStore.getDataStreamConfig.
        ConfigStore.init(context);

        boolean connected = activity.bindService(new Intent(activity, DiagnoseService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        // bindService returns false when the service cannot be bound; the dialog's button then
        // resets the diagnosis through the activity.
        if (!connected) {
            MessageDialog dialog = new MessageDialog(context) {
                @Override
                public void doningAlphaClick(View v, int index) {
                    activity.resetDiagnose();
                    dismiss();
                }
            };
            dialog.showCancelable(activity.getResources().getString(R.string.dialog_title_default), activity.getResources().getString(R.string.start_diag_service_fail_process_tips), false);
        } else {
            // A status message is scheduled only when the bind request was accepted.
            activity.scheduleStatusMessage();
        }
    }

    public void clearRunningInfo() {
        // The field is static, so this resets the info for every instance; the next getRunningInfo
        // call builds a new one.
        runningInfo = null;
    }

    public void sendCommand(String typeId, byte[] cmd) {
        // Most replies to the diagnosis side go through here with type "82", using the activity's
        // reply messenger as replyTo.
        sendMessage(typeId, cmd, activity.getReplyMessenger());
    }

    /**
     * Every message sent here uses what code 24. When both type and cmd are null, a bare message
     * is sent with the given messenger as replyTo. Otherwise type and cmd go into the data bundle
     * and replyTo is the activity's reply messenger.
     */
    public void sendMessage(String typeId, byte[] cmd, Messenger messenger) {
        if(null == typeId && null == cmd) {
            Message message = Message.obtain(null, 24);
            message.replyTo = messenger;
            activity.sendMessage2(message);
        } else {
            Message reqMsg = Message.obtain(null, 24);
            reqMsg.replyTo = activity.getReplyMessenger();
            Bundle reqDataBundle = new Bundle();
            reqDataBundle.putString("type", typeId);
            reqDataBundle.putByteArray("cmd", cmd);
            reqMsg.setData(reqDataBundle);
            activity.sendMessage2(reqMsg);
        }
    }

    /**
     * Same shape as sendMessage, but the what code comes from dataSet and cmd is carried as a
     * string list.
     */
    public void sendMaskList(String typeId, ArrayList<String> cmdList, int dataSet, Messenger messenger) {
        if(null == typeId && null == cmdList) {
            Message message = Message.obtain(null, dataSet);
            message.replyTo = messenger;
            activity.sendMessage2(message);
        } else {
            Message reqMsg = Message.obtain(null, dataSet);
            reqMsg.replyTo = activity.getReplyMessenger();
            Bundle reqDataBundle = new Bundle();
            reqDataBundle.putString("type", typeId);
            reqDataBundle.putStringArrayList("cmd", cmdList);
            reqMsg.setData(reqDataBundle);
            activity.sendMessage2(reqMsg);
        }
    }

    public void sendCmdMessage(String cmdCode, String data, int msgType) {
        // Uses the activity's reply messenger as the reply target.
        sendCmdMessageTo(cmdCode, data, msgType, activity.getReplyMessenger());
    }

    /**
     * Same shape as sendMessage, with a caller-chosen what code and cmd carried as a string.
     */
    public void sendCmdMessageTo(String cmdCode, String data, int msgType, Messenger messenger) {
        if(null == cmdCode && null == data) {
            Message message = Message.obtain(null, msgType);
            message.replyTo = messenger;
            activity.sendMessage2(message);
        } else {
            Message requestMessage = Message.obtain(null, msgType);
            requestMessage.replyTo = activity.getReplyMessenger();
            Bundle dataBundle = new Bundle();
            dataBundle.putString("type", cmdCode);
            dataBundle.putString("cmd", data);
            requestMessage.setData(dataBundle);
            activity.sendMessage2(requestMessage);
        }
    }

    /**
     * Unlike the other senders, only a null commandType selects the bare message, and the given
     * messenger is the replyTo in both branches; the page number goes into the bundle under
     * "page".
     */
    public void sendPagedMessage(String commandType, String commandCode, int pageNumber, int requestId, Messenger messenger) {
        if(null == commandType) {
            Message requestMessage = Message.obtain(null, requestId);
            requestMessage.replyTo = messenger;
            activity.sendMessage2(requestMessage);
        } else {
            Message requestMessage = Message.obtain(null, requestId);
            requestMessage.replyTo = messenger;
            Bundle dataBundle = new Bundle();
            dataBundle.putString("type", commandType);
            dataBundle.putString("cmd", commandCode);
            dataBundle.putInt("page", pageNumber);
            requestMessage.setData(dataBundle);
            activity.sendMessage2(requestMessage);
        }
    }

    public BaseDialog getBaseDialog() {
        return baseDialog;
    }

    /**
     * Each dialog reference that is non-null is dismissed; the two static loading dialogs are
     * dismissed whether or not they are showing.
     */
    public void clearDialogs() {
        if (null != baseDialog) {
            baseDialog.dismiss();
        }
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        if (null != softIdDialog) {
            softIdDialog.dismiss();
        }
        if (null != dialogHelper) {
            dialogHelper.dismissDialogs();
        }
        if (null != alertDialogBuilder) {
            alertDialogBuilder.hide();
        }
        LoadingDialog3.dismissLoading(context);
        LoadDialog.dismiss(context);
    }

    /** Remote diagnosis ended: the dialogs opened for the remote session close. */
    public void onRemoteDiagExit() {
        clearDialogs();
    }

    /** The connector is gone: open dialogs close and the FCA gateway session stops. */
    public void onConnectorDisconnected() {
        clearDialogs();
        // The reference is nulled after onDestroy so that a later handleFcaData call creates a new
        // manager.
        if (null != fcaManager) {
            fcaManager.onDestroy();
            fcaManager = null;
        }
    }

    public Messenger getMessenger() {
        // Null until onServiceConnected has run.
        return replyMessenger;
    }

    public OnDiagnoseDataListener getDataListenerInstance() {
        return dataListener;
    }

    private void dismissSoftIdDialog() {
        // Dismisses only while the running status is 1, and clears the reference so the next
        // soft-ID request builds a new dialog.
        if (getRunningInfo().getDiagnoseStatue() == 1 && null != softIdDialog) {
            softIdDialog.dismiss();
            softIdDialog = null;
        }
    }

    /**
     * When the stored path is not valid, an empty "82" reply is still sent so the diagnosis side
     * gets an answer.
     */
    private void sendConfigFileOrEmpty() {
        String storedPath = PathUtils.getPath(context);
        if (PathUtils.isValidPath(storedPath)) {
            sendConfigFile(storedPath);
        } else {
            sendCommand("82", new byte[]{});
        }
    }

    /**
     * Reads only the first bean. Its ROM number becomes the romMode for buildDiagCmd, so every
     * high/low pair in the reply is derived from it.
     */
    private void handleSystemCfg(ArrayList<BasicBean> responseData) {
        BasicGetFTSysCfg configData = (BasicGetFTSysCfg) responseData.get(0);
        configData.getRomNum();
        int mode = configData.getMode();
        MLog.e("", "---28--- mode:" + configData.getMode() + " rodom:" + configData.getRomNum());
        DiagnoseRunningInfo info = DiagnoseDataBusiness.runningInfo;
        // When running info exists, the soft package id passes the comparison and the mode is 128,
        // an empty reply is sent instead of a ROM command.
        if (null != info && info.getSoftPackageid().equals("") && mode == 128) {
            sendCommand("82", new byte[]{});
            return;
        }
        sendCommand("82", buildDiagCmd(configData.getRomNum()));
    }

    /**
     * Dispatches on the class of the first element and casts every later element to that same
     * class. A null or empty list does nothing and sends no reply.
     */
    private void handleDataStreamSelect(ArrayList<BasicBean> responseData) {
        if (null != responseData && responseData.size() > 0) {
            // Fallback recording state, used only when DataStreamManager has no instance.
            boolean newDataStreamRecord = false;
            // Class-grouped menus are flattened into one list, so the listener receives the same
            // menu type as in the plain-menu branch below.
            if (responseData.get(0) instanceof BasicSelectDSWithClsBean) {
                ArrayList<BasicSelectMenuBean> menuList = new ArrayList<BasicSelectMenuBean>();
                for (int i = 0; i < responseData.size(); i++) {
                    menuList.addAll(((BasicSelectDSWithClsBean) responseData.get(i))
                            .getArrayListSelect());
                }
                dataListener.onDiagnoseDatastreamSelectMenuDataCallback(
                        DiagnoseConstants.UI_TYPE_DATA_STREAM_SELECT_NEW, menuList, false);
            } else if (responseData.get(0) instanceof BasicSelectMenuBean) {
                ArrayList<BasicSelectMenuBean> menuList = new ArrayList<BasicSelectMenuBean>();
                for (int i = 0; i < responseData.size(); i++) {
                    menuList.add((BasicSelectMenuBean) responseData.get(i));
                }
                dataListener.onDiagnoseDatastreamSelectMenuDataCallback(
                        DiagnoseConstants.UI_TYPE_DATA_STREAM_SELECT_NEW, menuList, false);
            } else if (responseData.get(0) instanceof BasicDefDataStreamInfoBean) {
                ArrayList datastreamList = new ArrayList<>();
                // The info bean is stored in DiagnoseProcessInfoUtil first, so the reply built
                // below can be computed from it.
                DiagnoseProcessInfoUtil.getInstance().setDefDataStreamInfoBean(
                        (BasicDefDataStreamInfoBean) responseData.get(0));

                ArrayList<BasicDefDataStreamBean> defDataStreamBeanList = ((BasicDefDataStreamInfoBean) responseData
                        .get(0)).getArrDs();
                for (int i = 0; i < defDataStreamBeanList.size(); i++) {
                    datastreamList.add(defDataStreamBeanList.get(i)
                            .toDataStreamBean());
                }
                // The running info stores the stream count, and the count is also passed to the
                // listener as a string; an info bean with three streams passes "3".
                int size = datastreamList.size();
                getRunningInfo().setDataStreamCount(size);
                dataListener.onDiagnoseDatastreamCallback(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW,
                        datastreamList, "", "0", "" + size);

                // Replies directly through the activity only while not in status 1; in status 1
                // this branch sends nothing back.
                if (!isDiagnosing()) {
                    activity.writeData(
                            "82",
                            DiagnoseProcessInfoUtil
                            .getInstance()
                            .getReturnForDSAllInfor(0, ConfigStore.getDataStreamConfig()));
                }
            } else if (responseData.get(0) instanceof BasicDefDataStreamValueBean) {
                // Value beans are converted by DiagnoseProcessInfoUtil into the data-stream beans
                // the listener expects.
                ArrayList<BasicDefDataStreamValueBean> deflist = new ArrayList<BasicDefDataStreamValueBean>();
                for (int i = 0; i < responseData.size(); i++) {
                    deflist.add((BasicDefDataStreamValueBean) responseData.get(i));
                }
                ArrayList<BasicDataStreamBean> dslist = DiagnoseProcessInfoUtil
                        .getInstance().setValueInfoForNewDataStream(deflist);
                if (!isDiagnosing()) {
                    // The reply carries the running info's record flag and the current recording
                    // state of DataStreamManager, or false when there is no manager.
                    activity.writeData("82",
                            DiagnoseProcessInfoUtil
                            .getInstance()
                            .getRefDsRet(
                                    getRunningInfo()
                                    .isDatastreamRecord(),
                                    null != DataStreamManager.getInstance()
                                            ? DataStreamManager.getInstance().isRecording()
                                            : newDataStreamRecord));
                }
                dataListener.onDiagnoseDatastreamCallback(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW,
                        dslist, "", "", "");
            }
        }
    }

    /**
     * Stores the first status bean unless its isNew value is 255. In full-system mode it also
     * records the bean, stops the full scan and opens the scan screen. In every case it sends an
     * empty "82" reply.
     */
    private void handleSystemStatus(String systemDs, String dataType,
                                    ArrayList<BasicBean> responseData) {
        BasicSystemStatusBean systemStatusBean = (BasicSystemStatusBean) responseData
                .get(0);
        if (systemStatusBean.getIsNew() != 255) {
            DiagnoseManager.getInstance().addSystemStatus(systemStatusBean);
        }

        if (DiagnoseManager.getInstance().isFullSystemDiagnose()) {
            DiagnoseManager.getInstance().addFaultSystem(systemStatusBean);
            DiagnoseManager.getInstance().setSystemScanBean(systemStatusBean);
            FullScanManager.getInstance().stop();
            SystemScanFragment fragment = new SystemScanFragment();
            showFragment(fragment, null, false);
        }
        sendCommand("82", new byte[]{});
    }

    private void requestLogin() {
        // Only login_state "1" counts as logged in; any other value, including a missing one, goes
        // through the login paths below.
        if (!PreferenceHelper.getInstance(context)
                .getString("login_state").equalsIgnoreCase("1")) {
            // Offline, no login is attempted: a tip is shown and an empty reply lets the diagnosis
            // side go on.
            if (FormatUtils.isOfflineMode(context)) {
                ToastUtils2.showToast(context, R.string.login_tip);
                sendCommand("82", new byte[]{});
            } else {
                // The callback is kept by the activity; a successful login sends the user token,
                // and a failed one sends an empty reply.
                activity.setResultCallback(context,
                        new DiagnoseActivity.ResultCallback() {
                            @Override
                            public void onSuccess2(Object object) {
                                sendUserToken();
                            }

                            @Override
                            public void onError(Object object) {
                                sendCommand("82", new byte[]{});
                            }
                        });
            }
        } else {
            sendUserToken();
        }
    }

    /**
     * Collects the soft IDs from the response, waiting for a login if needed, and shows them in a
     * new SoftIdDialog; any dialog already open is dismissed first.
     */
    private void handleSoftIdRequest(final String systemDs,
                                     final String dataType, final ArrayList<BasicBean> responseData) {

        final List<String> softIds = new ArrayList<String>();
        String softIdTmp = "";
        for (int i = 0; i < responseData.size(); i++) {
            BasicSoftIDBean system_status = (BasicSoftIDBean) responseData
                    .get(i);
            if (null != system_status) {
                // For type "96" the last two characters are split off: "ABCDEF12" adds "ABCDEF" to
                // the list and stores "12" as the text. When several IDs arrive, the text comes
                // from the last non-empty one.
                if (dataType.equals("96")) {
                    String softId = system_status.getSoftID();
                    if(!TextUtils.isEmpty(softId)) {
                        softIdTmp = softId.substring(softId.length()-2);
                        softIds.add(softId.substring(0, softId.length()-2));
                    }
                } else {
                    softIds.add(system_status.getSoftID());
                }
            }
        }

        if (!PreferenceHelper.getInstance(context)
                .getString("login_state").equalsIgnoreCase("1")) {

            // softIdTmp is reassigned in the loop, so the inner class cannot capture it; the
            // callback rebuilds the list and text from responseData itself.
            activity.setResultCallback(context,
                    new DiagnoseActivity.ResultCallback() {

                        @Override
                        public void onSuccess2(Object object) {
                            List<String> softIds = new ArrayList<String>();
                            String softIdTmp = "";
                            for (int i = 0; i < responseData.size(); i++) {
                                BasicSoftIDBean system_status = (BasicSoftIDBean) responseData
                                        .get(i);
                                if (null != system_status) {
                                    if (dataType.equals("96")) {
                                        String softId = system_status.getSoftID();
                                        if(!TextUtils.isEmpty(softId)) {
                                            softIdTmp = softId.substring(softId.length()-2);
                                            softIds.add(softId.substring(0, softId.length()-2));
                                        }
                                    } else {
                                        softIds.add(system_status.getSoftID());
                                    }
                                }
                            }
                            if (null != softIdDialog) {
                                softIdDialog.dismiss();
                            }

                            softIdDialog = new SoftIdDialog(
                                    context,
                                    getRunningInfo()
                                            .getSerialNum(),
                                    getRunningInfo()
                                            .getSoftPackageid(), softIds);
                            if (dataType.equals("96")) {
                                softIdDialog.setSoftIdText(softIdTmp);
                            }
                            softIdDialog.show();
                        }

                        @Override
                        public void onError(Object object) {
                        }
                    });
            // While the login is pending, only type "27" is answered at once with an empty reply.
            if ("27".equals(dataType)) {
                sendCommand("82", new byte[]{});
            }
        } else {
            // Already logged in, so the list built above is shown straight away.
            if (null != softIdDialog) {
                softIdDialog.dismiss();
            }
            softIdDialog = new SoftIdDialog(
                    context, getRunningInfo().getSerialNum(),
                    getRunningInfo().getSoftPackageid(), softIds);
            if (dataType.equals("96")) {
                softIdDialog.setSoftIdText(softIdTmp);
            }
            softIdDialog.show();
        }
    }

    /**
     * Creates the manager on first use and routes the first bean by its FunType. In status 1 it
     * only registers a remote listener. Otherwise FunTypes 1 to 10 each call a different manager
     * step, and any other FunType does nothing.
     */
    private void handleFcaData(String systemDs, String dataType, ArrayList<BasicBean> responseData) {
        if (null == fcaManager) {
            fcaManager = new FcaLogicUtils(activity);
            fcaManager.setFragmentCallback(activity);
        }
        // A null or empty list still creates the manager, but nothing is dispatched.
        if (null != responseData && responseData.size() > 0) {
            BasicFCADataBean basicFCADataBean = (BasicFCADataBean) responseData
                    .get(0);
            fcaManager.logMessage("------FCA START---------子模式:"+ basicFCADataBean.getFunType() +"----");
            fcaManager.logMessage("****dealFCADiagnoseData FunType:"
                    + basicFCADataBean.getFunType() + ""
                    + basicFCADataBean.getVin() + " Certificate:"
                    + basicFCADataBean.getHexCertificate() + ""
                    + basicFCADataBean.getHexUUID() + " PolicyType:"
                    + basicFCADataBean.getPolicyType() + ""
                    + basicFCADataBean.getSgwSn() + "***");

            if (isDiagnosing()) {
                fcaManager.registerRemoteListener();
            } else {
                if (1 == basicFCADataBean.getFunType()) { // 用户登录
                    fcaManager.startLoginFlow();
                } else if (2 == basicFCADataBean.getFunType()) {
                    // Every string field is passed trimmed, and an empty or missing field becomes
                    // an empty string; the same rule is used in the branches below.
                    fcaManager.requestCertificate(
                            TextUtils.isEmpty(basicFCADataBean.getVin()) ? ""
                                    : basicFCADataBean.getVin().trim(),
                            TextUtils.isEmpty(basicFCADataBean.getPolicyType()) ? ""
                                    : basicFCADataBean.getPolicyType().trim(),
                            TextUtils.isEmpty(basicFCADataBean.getHexUUID()) ? ""
                                    : basicFCADataBean.getHexUUID().trim(),
                            TextUtils.isEmpty(basicFCADataBean.getSgwSn()) ? ""
                                    : basicFCADataBean.getSgwSn().trim());
                } else if (3 == basicFCADataBean.getFunType()) {
                    fcaManager
                            .requestSignedChallenge(TextUtils.isEmpty(basicFCADataBean
                                    .getHexCertificate()) ? "" : basicFCADataBean
                                    .getHexCertificate().trim());

                } else if (4 == basicFCADataBean.getFunType()) {
                    fcaManager
                            .requestEcuFrames(TextUtils
                                    .isEmpty(basicFCADataBean.getVin()) ? ""
                                    : basicFCADataBean.getVin().trim());
                } else if (5 == basicFCADataBean.getFunType()) {
                    fcaManager.requestEuropeCertificate(basicFCADataBean.getArrCmdData());
                } else if (6 == basicFCADataBean.getFunType()) {
                    fcaManager
                            .requestSignedChallengeResponse(TextUtils
                                    .isEmpty(basicFCADataBean.getHexCertificate()) ? ""
                                    : basicFCADataBean.getHexCertificate().trim());

                } else if (7 == basicFCADataBean.getFunType()) {
                    fcaManager
                            .trackResponse(TextUtils
                                    .isEmpty(basicFCADataBean.getHexCertificate()) ? ""
                                    : basicFCADataBean.getHexCertificate().trim());
                } else if (8 == basicFCADataBean.getFunType()) {
                    fcaManager
                            .handleLevel3AuthDiagCertResponse(basicFCADataBean);

                } else if (9 == basicFCADataBean.getFunType()) {
                    fcaManager.handleLevel3SignedChallengeResponse(basicFCADataBean);
                } else if (10 == basicFCADataBean.getFunType()) {
                    fcaManager.handleTrackResponse(basicFCADataBean);
                }
            }
        }
    }

    private void sendConfigFile(String filepath) {
        // Both branches of the version check read the file the same way.
        byte[] bytes = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ?
                FileUtils2.readFileBytes(filepath) :
                FileUtils2.readFileBytes(filepath);
        int len = bytes.length;
        // The path takes one byte more than its characters: the copy below writes path_len - 1
        // bytes, and the final byte of the new array is left at zero.
        int path_len = filepath.length() + 1;
        // Layout: one zero byte, a 2-byte data_len, a 2-byte file length, the file bytes, a 2-byte
        // path length and the path bytes. Example: a 10-byte file and an 8-character path give
        // path_len 9, data_len 23 and a 26-byte array, with the file at 5..14, the path length at
        // 15..16, the path at 17..24 and a zero at 25.
        int data_len = 2 + 2 + len + path_len;
        byte[] data = new byte[data_len + 3];
        data[0] = (byte) 0x00;
        // Lengths are written big-endian into two bytes, so values above 65535 keep only their low
        // 16 bits.
        data[1] = (byte) ((data_len >> 8) & 0xFF);
        data[2] = (byte) (data_len & 0xFF);
        data[3] = (byte) ((len >> 8) & 0xFF);
        data[4] = (byte) (len & 0xFF);
        System.arraycopy(bytes, 0, data, 5, len);
        data[5 + len] = (byte) ((path_len >> 8) & 0xFF);
        data[5 + len + 1] = (byte) (path_len & 0xFF);
        System.arraycopy(filepath.getBytes(), 0, data, 5 + len + 2,
                path_len - 1);
        sendCommand("82", data);
    }

    private void sendUserToken() {
        String userId = PreferenceHelper.getInstance(context)
                .getString("user_id");
        String token = PreferenceHelper.getInstance(context).getString(
                "token");

        // Layout after the 3-byte header: a 0x01 byte, a 2-byte user-id length, the user id, a
        // 2-byte token length, the token. Example: a 2-character user id and a 4-character token
        // give data_len 11 and a 14-byte array, with the user id at 6..7, its length pair at 4..5,
        // the token length at 8..9 and the token at 10..13.
        int token_len = token.length();
        int user_len = userId.length();
        int data_len = 3 + token_len + user_len + 2;
        byte[] data = new byte[data_len + 3];
        data[0] = (byte) 0x00;
        data[1] = (byte) ((data_len >> 8) & 0xFF);
        data[2] = (byte) (data_len & 0xFF);
        data[3] = (byte) 0x01;
        data[4] = (byte) ((user_len >> 8) & 0xFF);
        data[5] = (byte) (user_len & 0xFF);
        // The copies use the character counts as byte counts, on the bytes from String.getBytes
        // with the default charset.
        System.arraycopy(userId.getBytes(), 0, data, 6, user_len);
        data[6 + user_len] = (byte) ((token_len >> 8) & 0xFF);
        data[6 + user_len + 1] = (byte) (token_len & 0xFF);
        System.arraycopy(token.getBytes(), 0, data, 6 + user_len + 2, token_len);

        sendCommand("82", data);
    }

    /**
     * Casts every bean, then either shows ReadinessInfoFragment2 with the list or hands it to the
     * callback; no reply command is sent here.
     */
    private void handleAithDimData(String systemDs, String dataType,
                                   ArrayList<BasicBean> responseData) {
        ArrayList<BasicAITHDIMData> aithDIMDatas = new ArrayList<BasicAITHDIMData>();
        for (int i = 0; i < responseData.size(); i++) {
            aithDIMDatas.add((BasicAITHDIMData) responseData.get(i));
        }

        if (callback == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("InputData", aithDIMDatas);
            bundle.putString("DataType", dataType);
            activity.showFragmentByClass(ReadinessInfoFragment2.class.getName(),
                    bundle, false);
        } else {
            callback.onAithdimData(dataType, aithDIMDatas);
        }
    }

    private void handleQueryArgWebSite(String systemDs, String dataType,
                                       ArrayList<BasicBean> responseData) {
        BasicQueryArgToWebSiteBean queryArgToWebSiteBean = (BasicQueryArgToWebSiteBean) responseData
                .get(0);
        // The activity request is made only when the bean holds exactly two query entries;
        // otherwise, or when the first bean is null, an empty reply is sent.
        if (null != queryArgToWebSiteBean
                && queryArgToWebSiteBean.getQueryWebSiteBean().size() == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("RequestCode", 60005);
            bundle.putSerializable("queryArgToWebSiteBean",
                    queryArgToWebSiteBean);
            bundle.putString("data_type", dataType);
            // The bundle is dispatched before the request starts, so the activity already holds
            // the query data when request 60005 is handled.
            activity.dispatchBundle(bundle);
            startActivityForRequest(60005);
        } else {
            sendCommand("82", new byte[]{});
        }
    }

    private void handleWebSiteQuery(String systemDs, String dataType,
                                    ArrayList<BasicBean> responseData) {
        // Same gating as requestLogin: offline gives a tip and an empty reply, otherwise the
        // request waits for a login, and a failed login also sends an empty reply.
        if (!PreferenceHelper.getInstance(context)
                .getString("login_state").equalsIgnoreCase("1")) {
            if (FormatUtils.isOfflineMode(context)) {
                ToastUtils2.showToast(context, R.string.login_tip);
                sendCommand("82", new byte[]{});
            } else {
                activity.setResultCallback(context,
                        new DiagnoseActivity.ResultCallback() {
                            @Override
                            public void onSuccess2(Object object) {
                                // Inside the callback only the first bean is read; its title and
                                // value go into the bundle for request 60004.
                                BasicQueryWebSiteBean basicQueryWebSiteBean = (BasicQueryWebSiteBean) responseData
                                        .get(0);
                                Bundle bundle = new Bundle();
                                bundle.putInt("RequestCode", 60004);
                                bundle.putString("data_type", dataType);
                                bundle.putString("db_key",
                                        basicQueryWebSiteBean.getTitle());
                                bundle.putString("filePathBWM_FP_download",
                                        basicQueryWebSiteBean.getValue());
                                activity.dispatchBundle(bundle);
                                startActivityForRequest(Integer.valueOf(60004));
                            }

                            @Override
                            public void onError(Object object) {
                                sendCommand("82", new byte[]{});
                            }
                        });
            }

        } else {
            // Same bundle as the callback path, sent at once because the user is already logged
            // in.
            BasicQueryWebSiteBean basicQueryWebSiteBean = (BasicQueryWebSiteBean) responseData
                    .get(0);
            Bundle bundle = new Bundle();
            bundle.putInt("RequestCode", Integer.valueOf(60004));
            bundle.putString("db_key",
                    basicQueryWebSiteBean.getTitle());
            bundle.putString("data_type", dataType);
            bundle.putString("filePathBWM_FP_download",
                    basicQueryWebSiteBean.getValue());
            activity.dispatchBundle(bundle);
            startActivityForRequest(Integer.valueOf(60004));
        }
    }

    private void handleHtmlDialog(String systemDs, String dataType,
                                  ArrayList<BasicBean> responseData) {
        BasicHTMLDialogBean htmlDialogBean = (BasicHTMLDialogBean) responseData
                .get(0);
        // Dialogs from the progress helper are closed first so they do not cover the HTML
        // fragment.
        if (null != dialogHelper) {
            dialogHelper.dismissDialogs();
        }
        Fragment fragment = new ShowHtmlDataFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", htmlDialogBean);
        bundle.putString("dataType", dataType);
        fragment.setArguments(bundle);
        showFragment(fragment, null, false);
    }

    /**
     * Sends the first bean to the activity under request 600016, waiting for a login when needed;
     * no activity request is started here.
     */
    private void handleOnlineArith(String systemDs, String dataType,
                                   ArrayList<BasicBean> responseData) {
        final BasicOnlineArithBean arithBean = (BasicOnlineArithBean) responseData
                .get(0);
        // Unlike the other handlers this tests for "0", with a missing value read as "0", so a
        // stored value other than "0" and "1" counts as logged in here.
        if ("0".equals(PreferenceHelper.getInstance(context)
                .getString("login_state", "0"))) {
            if (FormatUtils.isOfflineMode(context)) {
                ToastUtils2.showToast(context, R.string.login_tip);
                sendCommand("82", new byte[]{});
            } else {
                activity.setResultCallback(context,
                        new DiagnoseActivity.ResultCallback() {
                            @Override
                            public void onSuccess2(Object object) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("RequestCode", 600016);
                                bundle.putSerializable("data", arithBean);
                                activity.dispatchBundle(bundle);
                            }

                            @Override
                            public void onError(Object object) {
                                sendCommand("82", new byte[]{});
                            }
                        });
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("RequestCode", 600016);
            bundle.putSerializable("data", arithBean);
            activity.dispatchBundle(bundle);
        }
    }

    /**
     * Sends the online code list under request 600015. When offline, or when the login fails, the
     * codes are formatted locally by handleOnlineFaultCodes instead of sending an empty reply.
     */
    private void handleOnlineCodeLib(String systemDs, String dataType,
                                     ArrayList<BasicBean> responseData) {
        final ArrayList<BasicOnlineCodeLib> codeLisDatas = new ArrayList<BasicOnlineCodeLib>();
        for (int i = 0; i < responseData.size(); i++) {
            codeLisDatas.add((BasicOnlineCodeLib) responseData.get(i));
        }
        if (!PreferenceHelper.getInstance(context)
                .getString("login_state").equalsIgnoreCase("1")) {
            if (FormatUtils.isOfflineMode(context)) {
                ToastUtils2.showToast(context, R.string.login_tip);
                handleOnlineFaultCodes(dataType, codeLisDatas);
            } else {
                activity.setResultCallback(context,
                        new DiagnoseActivity.ResultCallback() {
                            @Override
                            public void onSuccess2(Object object) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("RequestCode", 600015);
                                bundle.putSerializable("data", codeLisDatas);
                                bundle.putString("data_type", dataType);
                                activity.dispatchBundle(bundle);
                            }

                            @Override
                            public void onError(Object object) {
                                handleOnlineFaultCodes(dataType, codeLisDatas);
                            }
                        });
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("RequestCode", 600015);
            bundle.putSerializable("data", codeLisDatas);
            bundle.putString("data_type", dataType);
            activity.dispatchBundle(bundle);
        }
    }

    /**
     * Passes the statuses to the online fault-code path if any bean has online fault codes, and
     * otherwise shows them directly.
     */
    private void handleSystemStatusList(String systemDs, String dataType,
                                        ArrayList<BasicBean> responseData) {

        ArrayList<BasicSystemStatusBean> status = new ArrayList<BasicSystemStatusBean>();
        boolean isOnline = false;
        for (int i = 0; i < responseData.size(); i++) {
            BasicSystemStatusBean system_satus = (BasicSystemStatusBean) responseData
                    .get(i);
            status.add(system_satus);
            if (system_satus.isFaultCodeOnline()) {
                isOnline = true;

            }
        }

        String HasContinue = "0";

        // For type "26" the characters after a "3000" prefix become the continuation flag:
        // systemDs "30001" gives HasContinue "1" and systemDs "3000".
        if (systemDs.startsWith("3000")
                && dataType.equals("26")) {
            HasContinue = systemDs
                    .substring(4);
            systemDs = "3000";
        }

        if (isOnline) {
            handleFaultCodes(systemDs, dataType, status, HasContinue);
        } else {
            showFaultCodeFragment(systemDs, dataType, status, HasContinue);
        }
    }

    private void handleJlDatastream(String systemDs, String dataType,
                                    ArrayList<BasicBean> responseData) {
        ArrayList<BasicJLDatastreamBean> jlDatastreamBeans = new ArrayList<BasicJLDatastreamBean>();
        for (int i = 0; i < responseData.size(); i++) {
            jlDatastreamBeans.add((BasicJLDatastreamBean) responseData.get(i));
        }

        if (callback == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("InputData", jlDatastreamBeans);
            bundle.putString("DataType", dataType);
            activity.showFragmentByClass(
                    VehicleDataFragment.class.getName(),
                    bundle, false);
        } else {
            callback.onJlDataStream(dataType, jlDatastreamBeans);
        }
    }

    /**
     * The bundle's data type joins dataType and hasContinue, so "26" with "1" becomes "261"; the
     * login fallbacks format the codes locally through handleFaultCodeRefresh.
     */
    public void handleFaultCodes(String typeKey, String dataType,
                                 final ArrayList<BasicSystemStatusBean> beans, final String hasContinue) {
        final String newTypeKey = dataType + hasContinue;
        if (!PreferenceHelper.getInstance(context)
                .getString("login_state", "0").equalsIgnoreCase("1")) {
            if (FormatUtils.isOfflineMode(context)) {
                ToastUtils2.showToast(context, R.string.login_tip);
                handleFaultCodeRefresh(newTypeKey, beans, hasContinue);
            } else {
                activity.setResultCallback(context,
                        new DiagnoseActivity.ResultCallback() {

                            @Override
                            public void onSuccess2(Object object) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("RequestCode", 600015);
                                bundle.putSerializable("data", beans);
                                bundle.putString("data_type", newTypeKey);
                                activity.dispatchBundle(bundle);
                            }

                            @Override
                            public void onError(Object object) {
                                handleFaultCodeRefresh(newTypeKey, beans, hasContinue);
                            }
                        });
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("RequestCode", 600015);
            bundle.putSerializable("data", beans);
            bundle.putString("data_type", newTypeKey);
            activity.dispatchBundle(bundle);
        }
    }

    /**
     * Adds a formatted entry to each online system's own fault-code list for every one of its
     * online codes, changing those beans in place, then shows the whole list as system "3000" and
     * type "26".
     */
    private void handleFaultCodeRefresh(String dataType,
                                        ArrayList<BasicSystemStatusBean> beans, String hasContinue) {
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).isFaultCodeOnline()) {
                ArrayList<BasicFaultCodeBean> codeBeans = beans.get(i)
                        .getSystemFaultCodeBean();
                int length2 = beans.get(i).getOnlineFaultCodeList().size();
                for (int j = 0; j < length2; j++) {
                    BasicOnlineCodeLib codeLib = (BasicOnlineCodeLib) beans.get(i)
                            .getOnlineFaultCodeList().get(j);
                    String faultCode = codeLib.getCodeID();

                    // The code ID is split into four 2-character groups, so it needs at least
                    // eight characters: "12345678" gives "12,34,56,78", followed by a suffix built
                    // from "56" and "78".
                    String title = faultCode.substring(0, 2) + ","
                            + faultCode.substring(2, 4) + ","
                            + faultCode.substring(4, 6) + ","
                            + faultCode.substring(6, 8);
                    title += FormatUtils.getCodeSuffix(faultCode.substring(4, 6), faultCode.substring(6, 8));
                    BasicFaultCodeBean codeBean = new BasicFaultCodeBean();
                    codeBean.setId(faultCode);
                    codeBean.setTitle(title);
                    codeBean.setContext("CONSULT HANDBOOK");
                    codeBeans.add(codeBean);
                }
            }
        }
        showFaultCodeFragment("3000", "26",
                beans, hasContinue);
    }

    private void handleOnlineFaultCodes(String dataType,
                                        ArrayList<BasicOnlineCodeLib> listdata) {
        // Types "81" and "86" are formatted locally and sent to the data listener; "83" only
        // notifies the activity; any other type does nothing.
        if (dataType.equals("81")
                || dataType.equals("86")) {
            ArrayList<BasicFaultCodeBean> codeBeans = new ArrayList<BasicFaultCodeBean>();

            for (int i = 0, length = listdata.size(); i < length; i++) {
                String faultCode = listdata.get(i).getCodeID();
                String title = faultCode.substring(0, 2) + ","
                        + faultCode.substring(2, 4) + ","
                        + faultCode.substring(4, 6) + ","
                        + faultCode.substring(6, 8);
                title += FormatUtils.getCodeSuffix(faultCode.substring(4, 6), faultCode.substring(6, 8));
                BasicFaultCodeBean codeBean = new BasicFaultCodeBean();
                codeBean.setId(faultCode);
                codeBean.setTitle(title);
                codeBean.setContext("CONSULT HANDBOOK");
                codeBeans.add(codeBean);
            }
            dataListener.onDiagnoseFaultCodeDataCallback(dataType,
                    codeBeans);

        } else if (dataType.equals("83")) {
            activity.notifyBusiness(null);
        }
    }

    /**
     * Create new instance of ServiceConnection
     *
     * @param startType 0: start diagnosis, 2: web tech, other: remote diagnosis
     * @return ServiceConnection
     */
    private ServiceConnection createServiceConnection(final int startType) {
        // The wait dialog is shown only for manual diagnosis, meaning neither auto nor OBD mode;
        // both onServiceConnected and onServiceDisconnected dismiss it.
        if (!DiagnoseManager.getInstance().isAutoDiagnose()
                && !DiagnoseManager.getInstance().isObdDiagnose()) {
            LoadingDialog3.showLoadingCancelable(context,
                    context.getString(R.string.please_wait), true);
        }
        ServiceConnection serviceConnection = new ServiceConnection() {

            public void onServiceConnected(ComponentName className, IBinder service) {
                LoadingDialog3.dismissLoading(context);
                replyMessenger = new Messenger(service);
                // What code 0 goes first, carrying the activity's reply messenger, before any
                // start request is sent.
                Message connectMsg = Message.obtain(null, 0);
                connectMsg.replyTo = activity.getReplyMessenger();
                activity.sendMessage2(connectMsg);
                // A new UI data business is built on each connection and gets the same data
                // listener and dialog callback.
                uiDataBusiness = new DiagnoseUIDataBusiness(activity, replyMessenger);
                uiDataBusiness.setCallbackListener(dataListener);
                uiDataBusiness.setDiagnoseAlertDialogCallback(dialogCallback);
                getRunningInfo().setBinding(true);
                AppUtils.setBound(true);
                // Mode 0 starts a local diagnosis with the path and language stored by
                // initDiagnoseLib.
                if (startType == 0) {
                    activity.startDiagnose(DiagnoseConstants.DIAGNOSE_LIB_PATH,
                            DiagnoseConstants.DIAGNOSE_LANGUAGE);
                } else {
                    try {
                        RemoteDiagRunningInfo info = activity.getRunningInfo();
                        // What code 8 carries the start request for the remote and web-tech modes;
                        // its identify field holds the current running status.
                        Message reqMsg = Message.obtain(null, 8);
                        int num = getRunningInfo().getDiagnoseStatue();
                        String token = PreferenceHelper
                                .getInstance(context)
                                .getString("token");
                        Bundle reqDataBundle = new Bundle();
                        // Mode 2 is web tech: it flags the bundle, sets version 3 on the UI data
                        // business, connects the socket client and stops the data stream.
                        if (startType == 2) {
                            getDataBusiness().setCurrentVer(3);
                            reqDataBundle.putBoolean("isWebTech", true);
                            SocketClient.getInstance().connect();
                            activity.requestDataStreamStop();
                        } else {
                            // Any other mode sends the remote service address, port and a
                            // user-info string built from the status, app version and stored
                            // token.
                            reqDataBundle.putString("",
                                    info.getService_ip());
                            reqDataBundle.putInt("port",
                                    info.getService_port());
                            reqDataBundle.putString(
                                    "info",
                                    info.getUserInfo(
                                            num,
                                            getRunningInfo().getAppVersion(),
                                            "YOUR_APP_ID",
                                            token));
                        }
                        reqDataBundle.putInt("identify", num);
                        reqMsg.setData(reqDataBundle);
                        if (info == null) {
                            return;
                        }
                        activity.sendMessage2(reqMsg);
                    } catch (NullPointerException e) {
                        Log.e("Sanda", "Error(RemoteDiag):NullPoiterException in Launching!");
                        return;
                    }
                }
                getRunningInfo().getSoftPackageid();
            }

            public void onServiceDisconnected(ComponentName className) {
                LoadingDialog3.dismissLoading(context);
                if (null != activity) {
                    // A lost service is reported by broadcasting the error action with
                    // errFromDiagnoseService set to "1".
                    Intent errRequestIntent = new Intent("com.renvenix.diagnose.err");
                    errRequestIntent.putExtra("errFromDiagnoseService", "1");
                    activity.sendBroadcast(errRequestIntent);
                }
            }
        };
        return serviceConnection;
    }

    /**
     * get diagnose running info .
     */
    public DiagnoseRunningInfo getRunningInfo() {
        // Built on first use and then shared through the static field until clearRunningInfo is
        // called.
        if (runningInfo == null) {
            runningInfo = new DiagnoseRunningInfo();
            try {
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                // The version name gets a "V" prefix unless it already starts with "V" or "v":
                // "2.1" becomes "V2.1", and "v2.1" is kept as it is.
                StringBuffer strBuf = new StringBuffer(packageInfo.versionName);
                if (strBuf.charAt(0) != 'V' && strBuf.charAt(0) != 'v') {
                    strBuf.insert(0, 'V');
                }
                runningInfo.setAppVersion(strBuf.toString());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return runningInfo;
    }
}
