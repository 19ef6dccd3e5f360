/*
 * Runs the license check that must pass before a diagnosis session starts on the connected
 * adapter, and turns each failure into a blocking dialog. diagnoseInit stores the context, path,
 * running info and callback that every later step reads, so it must be called before
 * startDiagnose. startDiagnose moves the work onto a TaskScheduler thread. There, one
 * serial-number branch only switches the adapter into download boot. Other serials go through
 * checkLicense, which either sends a length-prefixed license to the adapter and stores the usage
 * record it returns, or, for type-7/new products, calls verifyLicense and then fetches a dlicense.
 * Success is posted to messageHandler, which calls onLicenseReady; failures are sent as numbered
 * messages that messageHandler shows in a dialog and reports to statistics.
 */
package app.diagnose.edge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.upgrade.model.LicenseNewBean;
import com.renvenix.diagnosemodule.wiget.LoadDialog;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.MLog;
import com.evratix.common.utils.StringUtils;

import app.config2.PathUtils;
import app.diag.datastream.DeviceTypeUtils;
import app.diag.datastream.TaskScheduler;
import app.dialog.MessageDialog;
import app.diagnose.edge.LicenseManager;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.core.link.ConnectionManager;
import app.lib.link.firmware.FirmwareUpgrader;
import app.core.link.util.BytesUtil;
import com.renvenix.physics.utils.HexUtils;

/**
 * Holds the state of one diagnosis start, and it is not reset between runs except for retryCount.
 * messageHandler is created with the no-argument Handler constructor, so it runs on the looper of
 * the thread that constructs this object.
 */
public class DiagnoseEdgeLogic {
    private final static String TAG = DiagnoseEdgeLogic.class.getSimpleName();
    private Context context;
    private String path;
    private DiagnoseRunningInfo runningInfo;
    private String versionDetailId;//没用
    private AuthCallback callback;
    /**
     * Message "what" codes for messageHandler. Most of them are also appended to the dialog text,
     * so changing a value changes the code the user sees.
     */
    private final int MSG_MCU_FAILED = 0;
    private final int MSG_LICENSE_FAILED = 1;//获取license请求失败
    private final int MSG_FIX_TIP_5 = 5;
    private final int MSG_CONTROL_INFO_FAILED = 2;
    private final int MSG_LOAD_DATA_FAILED = 3;
    private final int MSG_FIX_TIP_4 = 4;
    private final int MSG_FIX_TIP_6 = 6;
    private final int MSG_DLICENSE_FAIL_CODE = 7;
    private final int MSG_LOAD_DATA_RETRY_FAILED = 8;
    private final int MSG_DELICENSE_FAILED = 9;

    private final int MSG_BOX_RESET_FAILED = 10;
    private final int MSG_LICENSE_EXPIRED = 11;
    /**
     * Each handled case dismisses the loading dialog shown by startDiagnose before opening its
     * message dialog. Only MSG_DLICENSE_FAIL_CODE puts msg.arg1 into the text; the arg1 sent with
     * the other codes is not displayed.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_MCU_FAILED:
                    LoadDialog.dismiss(context);
                    showMessageDialog(R.string.custom_diaglog_title, context.getString(R.string.vci_mcu_se_failed));
                    break;
                case MSG_LICENSE_FAILED:
                    LoadDialog.dismiss(context);
                    showMessageDialog(R.string.custom_diaglog_title, context.getString(R.string.vci_get_license_failed) + ":" + MSG_LICENSE_FAILED);
                    break;
                case MSG_CONTROL_INFO_FAILED:
                    LoadDialog.dismiss(context);
                    showMessageDialog(R.string.custom_diaglog_title, context.getString(R.string.vci_get_control_information_failed) + ":" + MSG_CONTROL_INFO_FAILED);
                    break;
                case MSG_LOAD_DATA_FAILED:
                    LoadDialog.dismiss(context);
                    showMessageDialog(R.string.custom_diaglog_title, context.getString(R.string.vci_failed_to_load_data) + ":" + MSG_LOAD_DATA_FAILED + "\n" + context.getString(R.string.vci_dlicense_info_failed));
                    break;
                case MSG_FIX_TIP_4:
                    LoadDialog.dismiss(context);
                    showMessageDialog(R.string.custom_diaglog_title, context.getString(R.string.vci_fix_war_till_tip_tile) + MSG_FIX_TIP_4 + "\n" + context.getString(R.string.vci_license_fix_tip));
                    break;
                case MSG_FIX_TIP_5:
                    LoadDialog.dismiss(context);
                    showMessageDialog(R.string.custom_diaglog_title, context.getString(R.string.vci_fix_war_till_tip_tile) + MSG_FIX_TIP_5 + "\n" + context.getString(R.string.vci_license_fix_tip));
                    break;
                case MSG_FIX_TIP_6:
                    LoadDialog.dismiss(context);
                    showMessageDialog(R.string.custom_diaglog_title, context.getString(R.string.vci_fix_war_till_tip_tile) + ":" + MSG_FIX_TIP_6 + "\n" + context.getString(R.string.vci_license_fix_tip));
                    break;
                case MSG_DLICENSE_FAIL_CODE:
                    LoadDialog.dismiss(context);
                    // For example, arg1 = 3 produces the text "dlicense fail code 3:7".
                    showMessageDialog(R.string.custom_diaglog_title, String.format("dlicense fail code %1$s", msg.arg1 + ":" + MSG_DLICENSE_FAIL_CODE));
                    break;
                case MSG_LOAD_DATA_RETRY_FAILED:
                    LoadDialog.dismiss(context);
                    showMessageDialog(R.string.custom_diaglog_title, context.getString(R.string.vci_failed_to_load_data) + ":" + MSG_LOAD_DATA_RETRY_FAILED + "\n" + context.getString(R.string.vci_dlicense_info_failed));
                    break;
                case MSG_DELICENSE_FAILED:
                    LoadDialog.dismiss(context);
                    showMessageDialog(R.string.custom_diaglog_title, context.getString(R.string.vci_delicense_failed) + MSG_DELICENSE_FAILED + "\n" + context.getString(R.string.vci_dlicense_info_failed));
                    break;
                case MSG_BOX_RESET_FAILED:
                    LoadDialog.dismiss(context);
                    showMessageDialog(R.string.custom_diaglog_title, "Box reset fail" + context.getString(R.string.vci_license_fix_tip));
                    break;
                case MSG_LICENSE_EXPIRED:
                    LoadDialog.dismiss(context);
                    showMessageDialog(R.string.custom_diaglog_title, "The software has expired, please renew");
                default:
                    break;
            }

            // Runs after every message, handled or not. It reports any collected adapter command
            // log under "command_error" and then clears it, so the next run starts with an empty
            // log.
            if (ApplicationConfig.commandSb != null) {
                MessageBean messageBean = new MessageBean();
                messageBean.setErrorMsg("启动诊断失败 下位机命令打印"
                        + ApplicationConfig.commandSb.toString());
                StatisticsUtils.click("command_error", messageBean);
            }
            ApplicationConfig.commandSb = null;
        }
    };
    /**
     * Shared by checkLicense's exception retries and verifyLicense's 03/04 re-requests, so
     * together they make at most three retries per run. Only startDiagnose resets it to 0.
     */
    public int retryCount = 0;//重试次数
    /**
     * Set while verifyLicense is re-requesting, so a nested call that gets 03/04 again returns
     * false instead of starting its own loop. checkLicense clears it before each type-7 check.
     */
    public boolean reRequesting = false;//正在重复验证license

    /**
     * 初始化诊断数据
     *
     * @param runningInfo 重要的传输数据类
     */
    public void diagnoseInit(Context context, String path, DiagnoseRunningInfo runningInfo, AuthCallback authenticationCallBack) {
        if (MLog.isDebug) {
            MLog.d(TAG, "CarGeniusDiagnoseEdgeLogic diagnoseInit");
        }
        this.context = context;
        this.runningInfo = runningInfo;
        this.path = path;
        this.callback = authenticationCallBack;
        CarIcon carIcon = CarIconManager.getInstance(context).getCarIcon(runningInfo.getSerialNum(), runningInfo.getSoftPackageid());
        if (carIcon != null) {
            versionDetailId = carIcon.getVersionDetailId();
        }
    }

    /**
     * Returns at once. The network calls, adapter exchange and 3-second waits all run in the
     * submitted task, and results come back through messageHandler.
     */
    public void startDiagnose() {
        retryCount = 0;
        LoadDialog.show(context, context.getString(R.string.loading));
        TaskScheduler.getInstance(getClass().getName()).submit(new Runnable() {
            @Override
            public void run() {
                // Serials with this prefix skip license checks. The adapter only has to be
                // connected; after that, enterDownloadBoot is tried between two 3-second waits,
                // and onLicenseReady is posted whether or not the jump succeeded.
                if (runningInfo.getSerialNum().startsWith("98927")) {
                    boolean isDeviceConnected = BytesUtil.isDeviceConnected(ConnectionManager.getInstance().getConnection());
                    if (!isDeviceConnected) {
                        MLog.d("接头复位失败");
                        messageHandler.obtainMessage(MSG_BOX_RESET_FAILED).sendToTarget();
                        return;
                    }
                    try {
                        // An interrupt only ends the wait early; the flow goes on to the next
                        // step.
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    MLog.d(TAG, "开始跳入download");
                    boolean isSuccess = FirmwareUpgrader.enterDownloadBoot(ConnectionManager.getInstance().getConnection());
                    if (isSuccess) {
                        if (MLog.isDebug) {
                            MLog.d(TAG, "成功跳入download");
                        }
                    } else {
                        MLog.d(TAG, "跳入download失败");
                    }
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    messageHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            MLog.d("xlc", "dlicense 成功 进入诊断");
                            if (callback != null) {
                                callback.onLicenseReady();
                                MLog.e("qdd", "55aa 命令" + ApplicationConfig.commandSb);
                                ApplicationConfig.commandSb = null;
                            }
                        }
                    });
                } else {
                    // Each run gets a new LicenseManager with useCount 0, and the first check
                    // tries the local license (isLocal = true).
                    LicenseManager licenseManager = new LicenseManager(context);
                    licenseManager.useCount = 0;
                    checkLicense(true, licenseManager);
                }
            }
        });
    }

    /**
     * 校验license
     */
    private boolean checkLicense(boolean isLocal, LicenseManager licenseManager) {
        if(!BytesUtil.isDeviceConnected(ConnectionManager.getInstance().getConnection())){
            MLog.d("接头复位失败");
            messageHandler.obtainMessage(MSG_BOX_RESET_FAILED).sendToTarget();
            return false;
        }
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        MLog.d(TAG, "开始跳入download");
        // The result of the jump is only logged; license checking continues either way.
        boolean isSuccess = FirmwareUpgrader.enterDownload(ConnectionManager.getInstance().getConnection());
        if (isSuccess) {
            if (MLog.isDebug) {
                MLog.d(TAG, "成功跳入download");
            }
        } else {
            MLog.d(TAG, "跳入download失败");
        }
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String serialNum = runningInfo.getSerialNum();
        if (DeviceTypeUtils.isType7OrNewProduct()) {
            // Allows verifyLicense's 03/04 re-request loop to run for this check.
            reRequesting = false;
            boolean exchangeReply = verifyLicense(serialNum, licenseManager, null, true);//向下位机交换数据验证license
            if (!exchangeReply) {
                return false;
            }
            // For example, PSoftPackageId "ABC" gives "ABC_SF" unless the app reports a "32" bit
            // build, in which case it stays "ABC".
            String packageName = runningInfo.getPSoftPackageId() + "_SF";
            if (DeviceUtils.getAppBit().equals("32")) {
                packageName = runningInfo.getPSoftPackageId();
            }
            BaseResponse dlicenseBaseResponse = licenseManager.fetchDLicense(path, runningInfo.getZyVersion(), packageName);//请求dlicense
            //HD、cummins和mack软件包不检查dlicense的结果
            if (packageName.startsWith("HD_") || packageName.equals("CUMMINS_SF") || packageName.equals("MACK_SF")) {
                // fetchDLicense has already been called at this point; only its result is ignored.
                // On a "32" build the name has no "_SF" suffix, so "CUMMINS" and "MACK" do not
                // match here, while an "HD_" prefix still does.
                messageHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MLog.v("xlc", "dlicense 成功 进入诊断");
                        MLog.d("dlicense 成功 进入诊断");
                        if (callback != null) {
                            callback.onLicenseReady();
                            MLog.e("qdd", "55aa 命令" + ApplicationConfig.commandSb);
                            ApplicationConfig.commandSb = null;
                        }
                    }
                });
                return true;
            }

            if (dlicenseBaseResponse != null && dlicenseBaseResponse.getCode() == 0) {
                messageHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MLog.v("xlc", "dlicense 成功 进入诊断");
                        MLog.d("dlicense 成功 进入诊断");
                        if (callback != null) {
                            callback.onLicenseReady();
                            MLog.e("qdd", "55aa 命令" + ApplicationConfig.commandSb);
                            ApplicationConfig.commandSb = null;
                        }
                    }
                });
            } else {
                MLog.d("没有dlicense");
                MessageBean messageBean = new MessageBean();
                messageBean.setErrorMsg("没有dlicense");
                StatisticsUtils.click("key_dlicense_failed", messageBean);
                // The type-7 path ends here without retrying; the dialog is the only result.
                messageHandler.obtainMessage(MSG_DELICENSE_FAILED).sendToTarget();
                return false;
            }
        } else {
            try {
                // isLocal = true on the first pass and false on the single re-request made after
                // the adapter rejects a local license.
                LicenseNewBean licenseNetResponseData = licenseManager.getLicense(path, runningInfo.getZyVersion(), runningInfo.getPSoftPackageId(), isLocal, runningInfo.getVersionCloud());
                if (licenseNetResponseData != null && licenseNetResponseData.getCode() == 0) {
                    if (licenseNetResponseData.getData() == null) { // 判空
                        MessageBean messageBean = new MessageBean();
                        messageBean.setErrorMsg("没有license  startLicense = " );
                        StatisticsUtils.click("key_dlicense_failed", messageBean);
                        messageHandler.obtainMessage(MSG_LOAD_DATA_RETRY_FAILED).sendToTarget();
                        return false;
                    } else {
                        MLog.d("license= " + licenseNetResponseData.getData());
                    }
                    // The task is a 4-byte big-endian length followed by the license bytes. For
                    // example, a 300-byte license becomes 00 00 01 2C plus the 300 bytes, 304
                    // bytes in total.
                    byte[] licenseBytes = HexUtils.hexToBytes(licenseNetResponseData.getData());
                    byte[] byteFileLength = intToBytes(licenseBytes.length);
                    byte[] licenseTask = new byte[licenseBytes.length + 4];
                    System.arraycopy(byteFileLength, 0, licenseTask, 0, 4);
                    System.arraycopy(licenseBytes, 0, licenseTask, 4, licenseBytes.length);
                    byte[] out = FirmwareUpgrader.exchangeData(ConnectionManager.getInstance().getConnection(), licenseTask);
                    if (out == null) {
                        MessageBean messageBean = new MessageBean();
                        messageBean.setErrorMsg("下位机没有dlicense");
                        StatisticsUtils.click("key_dlicense_failed", messageBean);
                        messageHandler.obtainMessage(MSG_FIX_TIP_4).sendToTarget();

                    } else {
                        MLog.d("license验证返回=" + HexUtils.toHexString(out));
                        // A reply shorter than 100 bytes counts as a rejection. A rejected local
                        // license triggers one more check against the server (isLocal false),
                        // whose own result is not passed back up.
                        if (out.length < 100) {
                            if (licenseNetResponseData.isLocal) {
                                MLog.v("xlc", "本地验证失败重新请求服务器License");
                                MLog.d("本地验证失败重新请求服务器License");
                                checkLicense(false, licenseManager);
                                return false;
                            }
                            MLog.d("在线license验证失败");
                            MessageBean messageBean = new MessageBean();
                            messageBean.setErrorMsg("在线license验证失败");
                            StatisticsUtils.click("key_license_fail_with_code", messageBean);
                            // out[0] goes in arg1, but the MSG_FIX_TIP_6 dialog does not show it.
                            messageHandler.obtainMessage(MSG_FIX_TIP_6, out[0], 0).sendToTarget();
                        } else {
                            // Reply layout: byte 0 is the use count, bytes 1–2 are a big-endian
                            // length, and the rest is the payload. The stored record is the use
                            // count followed by the payload.
                            int useCount = HexUtils.toUnsignedInt(out[0]);// 使用次数
                            MLog.v("xlc", "使用次数" + useCount);
                            MLog.d("使用次数" + useCount);
                            // Sized as the declared length plus 1. For example, a 120-byte reply
                            // with bytes 1–2 = 00 75 gives 118 bytes, and its 117 payload bytes
                            // fill indexes 1–117. If the declared length is smaller than
                            // out.length − 3, arraycopy throws, and the catch block below handles
                            // it.
                            byte[] lsReduce = new byte[bytesToUnsignedShort(new byte[]{out[1], out[2]}) + 1];
                            System.arraycopy(out, 3, lsReduce, 1, out.length - 3);
                            byte encodeUseCount = (byte) useCount;
                            lsReduce[0] = encodeUseCount;
                            // The record is written to the file "lx" under the base path plus
                            // path, the same place verifyLicense reads from.
                            boolean writeDirLicenseSuccess = LicenseManager.writeBytesToDir(lsReduce, PathUtils.getBasePath() + path, "lx");
                            MLog.v("xlc", "刷新license数据" + (writeDirLicenseSuccess ? "成功" : "失败"));
                            MLog.d("刷新license数据" + (writeDirLicenseSuccess ? "成功" : "失败"));
                            String packageName = runningInfo.getPSoftPackageId() + "_SF";

                            if (DeviceUtils.getAppBit().equals("32")) {
                                packageName = runningInfo.getPSoftPackageId();
                            }
                            MLog.v("xlc", packageName);

                            BaseResponse dlicenseBaseResponse = licenseManager.fetchDLicense(path, runningInfo.getZyVersion(), packageName);//请求dlicense
                            if (dlicenseBaseResponse != null && dlicenseBaseResponse.getCode() == 0) {
                                messageHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        MLog.v("xlc", "dlicense 成功 进入诊断");
                                        MLog.d("dlicense 成功 进入诊断");
                                        if (callback != null) {
                                            callback.onLicenseReady();
                                        }
                                        MLog.e("qdd", "55aa 命令" + ApplicationConfig.commandSb);
                                        ApplicationConfig.commandSb = null;
                                    }
                                });
                            } else {
                                MLog.d("没有dlicense");
                                MessageBean messageBean = new MessageBean();
                                messageBean.setErrorMsg("没有dlicense");
                                StatisticsUtils.click("key_dlicense_failed", messageBean);
                                messageHandler.obtainMessage(MSG_DELICENSE_FAILED).sendToTarget();
                            }

                        }
                    }
                } else {
                    // The code becomes -2 when there is no response at all. It is passed as arg1,
                    // but the MSG_LOAD_DATA_RETRY_FAILED dialog does not show it.
                    MLog.d("服务器请求失败 licenseNetResponseData " + (licenseNetResponseData == null ? " = null" : String.valueOf(licenseNetResponseData.getCode())));
                    int code = -2;
                    if (licenseNetResponseData != null) {
                        code = licenseNetResponseData.getCode();
                    }
                    MessageBean messageBean = new MessageBean();
                    messageBean.setErrorMsg("服务器请求失败 licenseNetResponseData " + (licenseNetResponseData == null ? " = null" : String.valueOf(licenseNetResponseData.getCode()))
                    );
                    StatisticsUtils.click("key_license_fail_with_code", messageBean);
                    messageHandler.obtainMessage(MSG_LOAD_DATA_RETRY_FAILED, code, 0).sendToTarget();
                }
                // Reached after success and after the handled failures above alike.
                return true;
            } catch (final Exception e) {
                // Re-runs the whole check with the local license until one attempt returns true or
                // retryCount reaches 3. retryCount is shared with nested calls and with
                // verifyLicense, so three is the limit for the whole run. Failed attempts may each
                // have sent their own dialog already.
                boolean requestSuccess = false;
                while (retryCount < 3) {
                    retryCount++;
                    requestSuccess = checkLicense(true, licenseManager);
                    if (requestSuccess) {
                        retryCount = 3;
                    }
                }
                if (requestSuccess) {
                    return true;
                }
                MessageBean messageBean = new MessageBean();
                // This is the stack of the current thread at the catch site; the exception itself
                // only contributes its toString().
                StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
                StringBuilder message = new StringBuilder(e.toString());
                message.append("\n");
                for (int i = 0; i < stackTraceElements.length; i++) {
                    message.append(stackTraceElements[i]);
                }
                messageBean.setErrorMsg(" error = " + message.toString());
                StatisticsUtils.click("key_license_fail_with_code", messageBean);
                e.printStackTrace();
                // Sent only after all retries are used up. arg1 = -2 marks the exception case.
                messageHandler.obtainMessage(MSG_LOAD_DATA_FAILED, -2, 0).sendToTarget();
                MLog.d("服务器请求异常 error = " + e.toString() + message.toString());
            }
        }
        return true;
    }

    /**
     * Sends the raw license bytes, with no length prefix, and reads the first reply byte as a
     * status. Status 00/01 means accepted and stores the license. Status 02 means expired.
     * Statuses 05–0a are adapter errors. For 03/04, bytes 1–4 are a random value that is sent back
     * in a new online request. Any other status reads those four bytes and then returns true.
     */
    public boolean verifyLicense(final String serialNo, final LicenseManager licenseManager, String randomString, boolean isLocal) {
        LicenseNewBean licenseNetResponseData = licenseManager.requestLicense(serialNo, path, runningInfo.getZyVersion(), runningInfo.getPSoftPackageId(), isLocal, randomString, runningInfo.getSoftPackageid());
        // An empty data string is treated like a missing license.
        if (licenseNetResponseData != null && licenseNetResponseData.getCode() == 0 && !StringUtils.isEmpty(licenseNetResponseData.getData())) {
            if(licenseNetResponseData.getData() != null) {
                MLog.d("license= " + licenseNetResponseData.getData());
            }
            byte[] licenseBytes = HexUtils.hexToBytes(licenseNetResponseData.getData());
            licenseBytes.toString();
            byte[] out = FirmwareUpgrader.exchangeData(ConnectionManager.getInstance().getConnection(), licenseBytes);
            if (out == null) {
                MessageBean messageBean = new MessageBean();
                messageBean.setErrorMsg("获取license 为空");

                StatisticsUtils.click("key_license_fail_with_code", messageBean);
                messageHandler.obtainMessage(MSG_FIX_TIP_4).sendToTarget();
                return false;
            }
            String revertData = HexUtils.toHexString(out);
            MLog.v("xlc",HexUtils.toHexString(out));
            // The first reply byte as two hex characters. The comparisons below are
            // case-sensitive, including "0a".
            String code = revertData.substring(0, 2);
            MLog.v("xlc", "验证code码=" + code);
            if (code.equals("05") || code.equals("06") || code.equals("07") || code.equals("08") || code.equals("09") || code.equals("0a")) {
                MLog.v("xlc", "验证code码=" + code + "不返会随机码");
                MessageBean messageBean = new MessageBean();
                messageBean.setErrorMsg("验证code码=" + code + "不返会随机码");
                StatisticsUtils.click("key_license_fail_with_code", messageBean);
                // The status as a number, for example "07" gives 7 and "0a" gives 10. It is passed
                // as arg1, which this dialog does not display.
                int fixIndex = Integer.valueOf(code, 16);
                messageHandler.obtainMessage(MSG_FIX_TIP_5, fixIndex, 0).sendToTarget();
                return false;
            } else if (code.equals("02")) { // errorCode=02时，提示license已过期
                MessageBean messageBean = new MessageBean();
                messageBean.setErrorMsg("验证code码=" + code);
                StatisticsUtils.click("key_license_fail_with_code", messageBean);
                messageHandler.obtainMessage(MSG_LICENSE_EXPIRED).sendToTarget();
                return false;
            } else if (!code.equals("00") && !code.equals("01")) {
                // Hex characters 2–10 are reply bytes 1–4. Eight hex digits always fit in a long;
                // for example, "1a2b3c4d" gives 439041101. The reply must be at least 5 bytes
                // long, or substring throws.
                String rcode = revertData.substring(2, 10);
                long rcodeLong = Long.parseLong(rcode, 16);
                MLog.v("xlc", "随机数" + rcode + "-" + rcodeLong);
                if (code.equals("03") || code.equals("04")) {
                    MLog.v("xlc", "重新请求=" + code);
                    if (reRequesting) return false;
                    boolean requestSuccess = false;
                    // Each pass re-requests online with the adapter's random value. Setting
                    // retryCount to 4 ends the loop after a success, and because the counter is
                    // shared, later retries in the same run are blocked too.
                    while (retryCount < 3) {
                        retryCount++;
                        reRequesting = true;
                        requestSuccess = verifyLicense(serialNo, licenseManager, rcode, false);
                        if (requestSuccess) {
                            retryCount = 4;
                        }
                    }
                    if (!requestSuccess) {
                        MessageBean messageBean = new MessageBean();
                        messageBean.setErrorMsg("验证code码=" + code + "加密狗问题");
                        StatisticsUtils.click("key_license_fail_with_code", messageBean);
                        messageHandler.obtainMessage(MSG_FIX_TIP_6, 0, 0).sendToTarget();
                    }
                    return requestSuccess;
                }
            } else {
                // For an online license, the "lx" file is always overwritten. For a local one, it
                // is written only when the file reads as empty, so an existing stored license is
                // kept.
                String fileEncoded = LicenseManager.readFileEncoded(PathUtils.getBasePath() + "/" + path + "/lx");
                if (!isLocal) {
                    LicenseManager.writeBytesToDir(licenseBytes, PathUtils.getBasePath() + path, "lx");
                } else {
                    if(TextUtils.isEmpty(fileEncoded)){
                        LicenseManager.writeBytesToDir(licenseBytes, PathUtils.getBasePath() + path, "lx");
                    }
                }
            }
            return true;
        } else {
            MessageBean messageBean = new MessageBean();
            messageBean.setErrorMsg("没有获取到License  hmlStart");

            StatisticsUtils.click("key_license_fail_with_code", messageBean);
            // Covers a null response, a non-zero code and empty data alike.
            messageHandler.obtainMessage(MSG_LOAD_DATA_RETRY_FAILED, 0, 0).sendToTarget();
        }
        return false;
    }

    /**
     * Opens a dialog the user cannot cancel; its confirm button reports onDialogConfirm to the
     * callback. No dialog is shown when context is null or is an Activity that is finishing, and
     * then onDialogConfirm never fires.
     */
    private void showMessageDialog(int id, final String msg) {
        MessageDialog messageDialog = new MessageDialog(context);
        messageDialog.setTitle(id);
        messageDialog.setMessage(msg);
        messageDialog.setCancelable(false);
        messageDialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (callback != null) {
                    callback.onDialogConfirm();
                }
            }
        });

        if (context == null) {
            return;
        } else if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        messageDialog.show();
    }

    /**
     * onLicenseReady runs on messageHandler's looper once the adapter accepts the license.
     * onDialogConfirm runs after the user confirms any failure dialog.
     */
    public interface AuthCallback {
        void onLicenseReady();

        void onDialogConfirm();
    }

    /**
     * 十六进制字符转成int，非十六进制字符返回-1
     */
    public static int hexCharToInt(char hex) {
        if (hex >= '0' && hex <= '9') {
            return Integer.parseInt(String.valueOf(hex));
        } else if ((hex >= 'a' && hex <= 'f') || (hex >= 'A' && hex <= 'F')) {
            switch (hex) {
                case 'a':
                    return 10;
                case 'b':
                    return 11;
                case 'c':
                    return 12;
                case 'd':
                    return 13;
                case 'e':
                    return 14;
                case 'f':
                    return 15;
                case 'A':
                    return 10;
                case 'B':
                    return 11;
                case 'C':
                    return 12;
                case 'D':
                    return 13;
                case 'E':
                    return 14;
                case 'F':
                    return 15;
                default:
                    return -1;
            }

        }
        return -1;
    }

    /**
     * 十六进制字符串转int，含非十六进制字符时返回-1
     */
    public static int hexStringToInt(String hex) {
        char[] hexStr = hex.toCharArray();
        int sum = 0;
        for (int i = 0; i < hexStr.length; i++) {
            if (hexCharToInt(hexStr[i]) == -1) {
                return -1;
            }
            sum += hexCharToInt(hexStr[i]) * Math.pow(16, hexStr.length - i - 1);
        }
        return sum;
    }

    /**
     * Reads the first two bytes as a big-endian unsigned value, for example {0x01, 0x2C} gives
     * 300. The array must have at least two elements.
     */
    public static int bytesToUnsignedShort(byte[] value) {
        int s = 0;
        for (int i = 0; i < 2; i++) {
            s += (value[i] & 0xff) << ((2 - i - 1) * 8);
        }
        return s;
    }

    /**
     * Builds the bytes least significant first, then reverses them, so the result is big-endian.
     * For example, 300 gives 00 00 01 2C, and -1 gives FF FF FF FF.
     */
    public static byte[] intToBytes(int str) {
        byte[] b = new byte[4];
        b[0] = (byte) (str & 0xff);
        for (int j = 1; j < 4; j++) {
            str = str >> 8;
            b[j] = (byte) (str & 0xff);
        }
        return reverseBytes(b);
    }

    /**
     * Returns a new array in reverse order and leaves the input unchanged; a null input returns
     * null.
     */
    public static byte[] reverseBytes(byte[] bytes) {
        if (bytes == null)
            return null;

        byte[] newByte = new byte[bytes.length];
        for (int i = 0, j = newByte.length - 1; i < newByte.length;) {
            newByte[j--] = bytes[i++];
        }
        return newByte;
    }


}
