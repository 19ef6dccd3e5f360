/*
 * Runs the license check that decides whether a vehicle diagnosis session may start: it resets the
 * connected device, asks it to enter download mode, fetches license data, sends that data to the
 * device and interprets the device's reply. Callers construct it on a thread with a Looper and
 * call init to store the context, running info, software id and callback. They then call
 * startLicenseCheck, which shows a loading dialog and does the device and network work on a pooled
 * background thread. Outcomes return to the constructing thread through the shared handler:
 * failures arrive as message codes that dismiss the loading dialog and show an error dialog, and
 * success arrives as a posted onLicenseValid call. The static helpers do the byte and hex
 * conversions used to frame the device exchange.
 */
package com.renvenix.diagnose.module.license;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.utils.CancellableTaskPool;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.wiget.LoadDialog;
import com.renvenix.framework.printing.Logger;
import com.renvenix.physics.DeviceManager;
import com.renvenix.physics.command.CarVoltageChecker;
import com.renvenix.physics.utils.ConnectionChecker;
import com.renvenix.physics.utils.HexUtils;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.statistics.MessageBean;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.StringUtils;

/**
 * Holds the state that init stores for one check. The pool thread reads these fields while the
 * handler thread shows results, and none of them is synchronized, so init should complete before
 * startLicenseCheck is called.
 */
public class DiagnoseEdgeLogic {

    private static final String TAG = "a";
    private Context context;
    private String softwareId;
    private DiagnoseRunningInfo runningInfo;
    private LicenseCallback callback;
    /**
     * Set by init from the matching car icon and passed to the server lookup in verifyLicense.
     * When no icon matches, it keeps its earlier value, which is null on a new instance.
     */
    private String versionDetailId;
    /**
     * These are the message codes for the handler below. They must stay distinct and stay final
     * with literal values, because the switch uses them as case labels, and Java only accepts
     * constant variables there.
     */
    private final int msgMcuSeFailed = 0;
    private final int msgGetLicenseFailed = 1;
    private final int msgGetLicenseFailedArg = 5;
    private final int msgGetControlInfoFailed = 2;
    private final int msgGetControlInfoFailedArg = 3;
    private final int msgSetControlInfoFailed = 4;
    private final int msgReadInfoFailed = 6;
    private final int msgDlicenseCodeFail = 7;
    private final int msgLoadDataFailed = 8;
    private final int msgDlicenseFailed = 9;

    private final int msgBoxResetFailed = 10;
    private final int msgExpired = 11;
    /**
     * The handler is created without an explicit Looper, so it binds to the Looper of the thread
     * that constructs this object, and all dialogs and callbacks run there. Each case dismisses
     * the loading dialog before showing its error, so any failure code ends the loading state.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Only the two Arg cases and the dlicense-code case put msg.arg1 into their text. The
            // other cases show fixed text whatever arguments the message carries.
            switch (msg.what) {
                case msgMcuSeFailed:
                    LoadDialog.dismiss(context);
                    showErrorDialog(R.string.custom_diaglog_title, context.getString(R.string.vci_mcu_se_failed));
                    break;
                case msgGetLicenseFailed:
                    LoadDialog.dismiss(context);
                    showErrorDialog(R.string.custom_diaglog_title, String.format(context.getString(R.string.vci_get_license_failed), ""));
                    break;
                case msgGetLicenseFailedArg:
                    LoadDialog.dismiss(context);
                    showErrorDialog(R.string.custom_diaglog_title, String.format(context.getString(R.string.vci_get_license_failed), msg.arg1 + ""));
                    break;
                case msgGetControlInfoFailed:
                    LoadDialog.dismiss(context);
                    showErrorDialog(R.string.custom_diaglog_title, String.format(context.getString(R.string.vci_get_control_information_failed), ""));
                    break;
                case msgGetControlInfoFailedArg:
                    LoadDialog.dismiss(context);
                    // checkLicense's exception path sends arg1 -2, so this dialog shows -2 as the
                    // format argument.
                    showErrorDialog(R.string.custom_diaglog_title, String.format(context.getString(R.string.vci_get_control_information_failed), msg.arg1 + ""));
                    break;
                case msgSetControlInfoFailed:
                    LoadDialog.dismiss(context);
                    showErrorDialog(R.string.custom_diaglog_title, String.format(context.getString(R.string.vci_set_control_information_failed), "no response"));
                    break;
                case msgReadInfoFailed:
                    LoadDialog.dismiss(context);
                    showErrorDialog(R.string.custom_diaglog_title, context.getString(R.string.readinfo_failed_dialog_message));
                    break;

                case msgDlicenseCodeFail:
                    LoadDialog.dismiss(context);
                    showErrorDialog(R.string.custom_diaglog_title, String.format("dlicense fail code %1$s", msg.arg1 + ""));
                    break;
                case msgLoadDataFailed:
                    LoadDialog.dismiss(context);
                    showErrorDialog(R.string.custom_diaglog_title, context.getString(R.string.failed_to_load_data));
                    break;

                case msgDlicenseFailed:
                    LoadDialog.dismiss(context);
                    showErrorDialog(R.string.custom_diaglog_title, String.format("dlicense fail"));
                    break;
                case msgBoxResetFailed:
                    LoadDialog.dismiss(context);
                    showErrorDialog(R.string.custom_diaglog_title, String.format("box reset fail"));
                    break;
                case msgExpired:
                    LoadDialog.dismiss(context);
                    showErrorDialog(R.string.custom_diaglog_title, "The software has expired, please renew");
                    break;
            }
        }
    };

    /**
     * Does nothing. init must be called before startLicenseCheck, because the check reads the
     * context, running info and callback that init stores.
     */
    public DiagnoseEdgeLogic() {

    }

    /**
     * 将int转为大端的byte数组
     *
     * @param n int
     * @return byte[]
     */
    public static byte[] intToBytesLe(int n) {
        // Fills b from the least significant byte upward and then reverses it, so the result is
        // big-endian. For n = 0x01020304, b is {04,03,02,01} before the reversal and {01,02,03,04}
        // after it. Each byte is masked, so negative n works too: -1 gives {FF,FF,FF,FF}.
        // checkLicense uses the result as a four-byte length prefix.
        byte[] b = new byte[4];
        b[0] = (byte) (n & 0xff);
        for (int i = 1; i < b.length; i++) {
            //右移8位
            n = n >> 8;
            //取8位赋给byte[i]
            b[i] = (byte) (n & 0xff);
        }
        return reverseBytes(b);
    }

    /**
     * 将byte数组中的元素倒序排列
     */
    public static byte[] reverseBytes(byte[] bytes) {
        // A null input returns null, and an empty array returns a new empty array. The input is
        // never modified, and the result is always a new array.
        if (bytes == null) {
            return null;
        }
        int i = 0;
        int length = bytes.length;
        byte[] bytes_r = new byte[length];
        // length counts down from the last index while i counts up from 0, so bytes[0] ends up
        // last: {1,2,3} becomes {3,2,1}.
        while (--length >= 0) {
            bytes_r[length] = bytes[i];
            i++;
        }
        return bytes_r;
    }


    /**
     * 将byte数组的前两个字节按大端转为int
     *
     * @param bytes byte[]
     */
    public static int bytesToShortLe(byte[] bytes) {
        // Reads bytes[0] as the high byte and bytes[1] as the low byte, each masked to unsigned,
        // so {0x01, 0x2C} gives 256 + 44 = 300 and the range is 0 to 65535. Bytes after the first
        // two are ignored. An array shorter than two throws ArrayIndexOutOfBoundsException.
        int b = 0;
        int mShift = 8;
        for (int i = 0; i < 2; i++) {
            int temp = bytes[i] & 0xff;
            b += temp << ((2 - i - 1) * mShift);
        }
        return b;
    }

    /**
     * Stores the arguments and looks up the car icon for the running info's serial number and
     * package id. runningInfo must be non-null, because it is dereferenced here and again on the
     * background thread.
     */
    public void init(final Context context, String softwareId, DiagnoseRunningInfo runningInfo, LicenseCallback callback) {
        if (LogUtils.isDebug) {
            LogUtils.i(TAG, "CarGeniusDiagnoseEdgeLogic diagnoseInit");
        }

        this.context = context;
        this.runningInfo = runningInfo;
        this.softwareId = softwareId;
        this.callback = callback;

        CarIconManager carIconManager = CarIconManager.getInstance(context);
        CarIcon carIcon = carIconManager.getCarIcon(runningInfo.getSerialNum(), runningInfo.getSoftPackageid());

        if (carIcon != null) {
            String versionDetailId = carIcon.getVersionDetailId();
            this.versionDetailId = versionDetailId;

        }


    }

    /**
     * Shows the loading dialog, then runs the check on the pool keyed by this class name, so the
     * device resets, pauses and network calls stay off the calling thread.
     */
    public void startLicenseCheck() {

        LoadDialog.show(context, context.getString(R.string.loading));
        CancellableTaskPool.getInstance(getClass().getName()).submit(new Runnable() {
            @Override
            public void run() {

                // Serial numbers with this prefix skip license verification entirely: after the
                // reset and the mode switch, the callback is told the license is valid.
                if (runningInfo.getSerialNum().startsWith("98927")) {

                    // A failed reset ends the run with the box-reset error, and nothing further is
                    // attempted.
                    if (!ConnectionChecker.resetConnector(DeviceManager.getInstance().getCurrentDevice())) {
                        Logger.log("接头复位失败");
                        handler.obtainMessage(msgBoxResetFailed).sendToTarget();
                        return;
                    }
                    try {
                        // Fixed pauses give the device time after the reset and after the mode
                        // switch. An interrupt only cuts a pause short, because the exception is
                        // caught and logged.
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Logger.log(TAG, "开始跳入download");
                    // The result of the switch is only logged; the path continues either way.
                    if (CarVoltageChecker.switchToDownloadMode(DeviceManager.getInstance().getCurrentDevice())) {
                        if (LogUtils.isDebug) {
                            Logger.log(TAG, "成功跳入download");
                        }
                    } else {
                        Logger.log(TAG, "跳入download失败");
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Posted to the handler so that onLicenseValid runs on the handler's thread
                    // rather than the pool thread. Nothing in this class dismisses the loading
                    // dialog on this success path.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.log("LicenseDebug", "dlicense 成功 进入诊断");
                            if (callback != null) {
                                callback.onLicenseValid();
                            }
                        }
                    });
                } else {
                    // Other serial numbers go through checkLicense with a fresh LicenseManager,
                    // first allowing local data. Its return value is not used here.
                    LicenseManager licenseManager = new LicenseManager(context);
                    checkLicense(true, licenseManager);
                }

            }
        });

    }


    /**
     * Fetches license data for the given random number, sends it to the device without framing,
     * and classifies the first byte of the reply. It returns true when that byte is 00 or 01, when
     * a retry with a new random number succeeds, or when the byte matches none of the listed
     * codes, because result starts true and only the 03/04 branch changes it. Every other outcome
     * posts a failure message and returns false.
     */
    public boolean verifyLicense(String serialNum, LicenseManager licenseManager, String randomNum, boolean islocal) {

        boolean result = true;
        Message msg;
        LicenseNewBean license = licenseManager.getLicenseFromLocalOrServer(serialNum, softwareId, runningInfo.getSoftVersion(), runningInfo.getPSoftPackageId(), islocal, randomNum, versionDetailId);
        // A null bean, a nonzero code or empty data counts as a load failure. The message is kept
        // in msg and sent at the end of the method.
        if (license == null || (license != null && license.getCode() != 0) || StringUtils.isEmpty(license.getData())) {
            msg = handler.obtainMessage(msgLoadDataFailed, 0, 0);
        } else {

            if (license != null && license.getData() != null) {
                Logger.log("license= " + license.getData());
            }
            // Unlike the default flow of checkLicense, these bytes go to the device without the
            // four-byte length prefix.
            byte[] infoBytes = HexUtils.hexStringToBytes(license.getData());
            byte[] result_Infos = CarVoltageChecker.sendLicenseData(DeviceManager.getInstance().getCurrentDevice(), infoBytes);
            if (result_Infos == null) {
                msg = handler.obtainMessage(msgSetControlInfoFailed);

            } else {
                String code = HexUtils.bytesToHexString(result_Infos);
                Log.v("LicenseDebug", "" + HexUtils.bytesToHexString(result_Infos));
                // head is the first reply byte as two hex characters, so the comparisons below
                // work on that byte; for example, a reply starting 0x02 leads to the expired
                // dialog. An empty reply makes substring throw, and this method does not catch
                // that exception.
                String head = code.substring(0, 2);
                Log.v("LicenseDebug", "验证code码=" + head);
                if (head.equals("05") || head.equals("06") || head.equals("07") || head.equals("08") || head.equals("09") || head.equals("0a")) {
                    Log.v("LicenseDebug", "验证code码=" + head + "不返会随机码");
                    msg = handler.obtainMessage(msgGetLicenseFailedArg, head);

                } else if (head.equals("02")) {
                    msg = handler.obtainMessage(msgExpired);

                } else if (head.equals("00") || head.equals("01")) {
                    // Only data fetched with islocal false is written to the lx file under the
                    // software's base path. Codes 00 and 01 return at once without sending any
                    // message.
                    if (!islocal) {
                        LicenseManager.writeBytesToFile(infoBytes, PathUtils.getBasePath() + softwareId, "lx");
                    }
                    return true;

                } else {
                    // Reply bytes 1 to 4, read as hex characters 2 to 10, form a 32-bit random
                    // number, which a long holds without sign trouble. For a reply 03 12 34 56 78,
                    // rand is "12345678" and ranc is 305419896, which is passed on as the decimal
                    // string "305419896". A reply shorter than five bytes makes substring throw.
                    String rand = code.substring(2, 10);
                    String codes = code.substring(0, 2);
                    long ranc = Long.parseLong(rand, 16);
                    Log.v("LicenseDebug",
                            "随机数" + rand + "" + "-"
                                    + ranc);

                    // Codes 03 and 04 retry up to three times with the device's random number and
                    // islocal false. Each attempt is a full verifyLicense call that can itself
                    // retry, and a failing attempt has already posted its own error before the
                    // read-info error is added here.
                    if (codes.equals("04") || codes.equals("03")) {
                        Log.v("LicenseDebug", "重新请求=" + codes);
                        for (int i = 0; i < 3; i++) {
                            result = verifyLicense(serialNum, licenseManager, ranc + "", false);
                            if (result) {
                                break;
                            }
                        }
                        if (!result) {
                            msg = handler.obtainMessage(msgReadInfoFailed, 0, 0);
                            msg.sendToTarget();
                        }
                    }
                    // Returns directly, so the message at the end of the method is not sent from
                    // this branch.
                    return result;
                }
            }

        }
        msg.sendToTarget();

        return false;
    }

    /**
     * Maps one hex digit in either case to 0 to 15, and anything else, including whitespace, to
     * -1. For example, 'b' and 'B' both give 11.
     */
    public static int hexDigitValue(char c) {
        if (c <= '9' && c >= '0') {
            return Integer.parseInt(String.valueOf(c));
        }
        if ((c <= 'f' && c >= 'a') || (c <= 'F' && c >= 'A')) {
            switch (c) {
                case 'a':
                case 'A':
                    return 10;
                case 'b':
                case 'B':
                    return 11;
                case 'c':
                case 'C':
                    return 12;
                case 'd':
                case 'D':
                    return 13;
                case 'e':
                case 'E':
                    return 14;
                case 'f':
                case 'F':
                    return 15;
            }
        }
        return -1;
    }


    /**
     * Adds each digit times 16 to the power of its place from the right, so "1A" gives 1*16 + 10 =
     * 26 and an empty string gives 0. Any non-hex character makes the whole result -1.
     */
    public static int hexToInt(String hexString) {
        char[] chars = hexString.toCharArray();
        int result = 0;
        for (int i = 0; i < chars.length; i++) {
            int val = hexDigitValue(chars[i]);
            if (val == -1) {
                result = -1;
                break;
            } else {
                // The sum is computed in double by Math.pow and narrowed to int on each step, so
                // totals above Integer.MAX_VALUE stop at Integer.MAX_VALUE instead of wrapping;
                // "FFFFFFFF" gives Integer.MAX_VALUE.
                result += (val * Math.pow(16, (chars.length - i - 1)));
            }
        }
        return result;
    }


    /**
     * onLicenseValid is posted through the handler after a successful check. onDialogConfirm is
     * called from the confirm button of every error dialog built by showErrorDialog.
     */
    public interface LicenseCallback {

        public void onLicenseValid();

        public void onDialogConfirm();

    }

    /**
     * Resets the device, waits, asks it to enter download mode, and then picks one of two flows by
     * serial prefix. It returns true after the default flow has sent a failure message or posted
     * success. It returns false on reset failure, on missing data, after the local retry, and in
     * the 98886-prefix flow whenever it does not reach a posted success.
     */
    private boolean checkLicense(boolean islocal, LicenseManager licenseManager) {
        boolean result = false;
        Message msg;
        int mCountLicenseRequestTimes;
        if (!ConnectionChecker.resetConnector(DeviceManager.getInstance().getCurrentDevice())) {
            Logger.log("接头复位失败");
            handler.obtainMessage(msgBoxResetFailed).sendToTarget();
            return false;
        }
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Logger.log(TAG, "开始跳入download");
        if (CarVoltageChecker.enterDownloadMode(DeviceManager.getInstance().getCurrentDevice())) {
            if (LogUtils.isDebug) {
                Logger.log(TAG, "成功跳入download");
            }
        } else {
            Logger.log(TAG, "跳入download失败");
        }
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String serialNum = runningInfo.getSerialNum();
        // This prefix verifies through verifyLicense, which sends its own failure messages, and
        // then downloads the dlicense. Other prefixes use the framed exchange in the else branch.
        if (runningInfo.getSerialNum().startsWith("98886")) {
            boolean b = verifyLicense(serialNum, licenseManager, null, true);
            if (b) {
                // The package id gets an _SF suffix unless getAppBit reports "32"; for example,
                // "X" becomes "X_SF" on other builds.
                String pSoftPackageId = runningInfo.getPSoftPackageId() + "_SF";
                if (DeviceUtils.getAppBit().equals("32")) {
                    pSoftPackageId = runningInfo.getPSoftPackageId();
                }
                LicenseNewBean bean = licenseManager.downloadDLicense(softwareId, runningInfo.getSoftVersion(), pSoftPackageId);
                // For ids starting with HD_ and for the two ids named here, success is posted
                // whatever the download returned. The download is still attempted for them.
                if (pSoftPackageId.startsWith("HD_") || pSoftPackageId.equals("CUMMINS_SF") || pSoftPackageId.equals("MACK_SF")) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.v("LicenseDebug", "dlicense 成功 进入诊断");
                            com.renvenix.framework.printing.Logger.d((Object) "dlicense 成功 进入诊断");
                            if (callback != null) {
                                callback.onLicenseValid();
                            }
                        }
                    });
                    return true;
                }
                if (bean != null && bean.getCode() == 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.v("LicenseDebug", "dlicense 成功 进入诊断");
                            com.renvenix.framework.printing.Logger.d((Object) "dlicense 成功 进入诊断");
                            if (callback != null) {
                                callback.onLicenseValid();
                            }
                        }
                    });
                    return true;
                } else {
                    com.renvenix.framework.printing.Logger.d((Object) "没有dlicense");
                    msg = handler.obtainMessage(msgDlicenseFailed);
                    msg.sendToTarget();
                }
            }
        } else {
            try {
                LicenseNewBean license = licenseManager.getLicense(softwareId, runningInfo.getSoftVersion(), runningInfo.getPSoftPackageId(), islocal);
                if (license == null || (license != null && license.getCode() != 0)) {
                    com.renvenix.framework.printing.Logger.d((Object) "服务器请求失败");

                    // A null bean maps to code -2, and any nonzero code is passed as arg1,
                    // although the load-failed dialog shows fixed text.
                    int code = license == null ? -2 : license.getCode();

                    msg = handler.obtainMessage(msgLoadDataFailed, code, 0);
                    msg.sendToTarget();
                    return true;
                }
                if (license.getData() == null) {
                    msg = handler.obtainMessage(msgLoadDataFailed);
                    msg.sendToTarget();
                } else {

                    if (license != null && license.getData() != null) {
                        Logger.log("license= " + license.getData());

                    }

                    // The payload is framed as a four-byte big-endian length followed by the data;
                    // for example, the three bytes A1 B2 C3 are sent as 00 00 00 03 A1 B2 C3.
                    byte[] infoBytes = HexUtils.hexStringToBytes(license.getData());
                    byte[] len = intToBytesLe(infoBytes.length);


                    byte[] sendBytes = new byte[len.length + infoBytes.length];
                    System.arraycopy(len, 0, sendBytes, 0, len.length);
                    System.arraycopy(infoBytes, 0, sendBytes, len.length, infoBytes.length);
                    byte[] result_Infos = CarVoltageChecker.sendLicenseData(DeviceManager.getInstance().getCurrentDevice(), sendBytes);
                    if (result_Infos == null) {
                        msg = handler.obtainMessage(msgSetControlInfoFailed);
                        msg.sendToTarget();
                        return true;

                    } else {
                        Logger.log("license验证返回=" + HexUtils.bytesToHexString(result_Infos));
                        // A reply of at least 100 bytes counts as accepted. Shorter replies are
                        // handled as a failed verification below.
                        if (result_Infos.length >= 100) {


                            int mVCU_CAL_FILE_Type = HexUtils.byteToInt(result_Infos[0]);
                            Log.v("LicenseDebug", "使用次数" + mVCU_CAL_FILE_Type);
                            com.renvenix.framework.printing.Logger.d((Object) ("使用次数" + mVCU_CAL_FILE_Type));
                            // Bytes 1 and 2 give a big-endian length L, and the saved record is
                            // byte 0 followed by the reply from byte 3 onward, in an array of L+1
                            // bytes. For a 120-byte reply with L = 117, the remaining 117 bytes
                            // fit exactly. A smaller L makes arraycopy throw, which the catch
                            // below turns into the -2 error. A larger L leaves zero bytes at the
                            // end.
                            byte[] data = new byte[bytesToShortLe(new byte[]{result_Infos[1], result_Infos[2]}) + 1];
                            System.arraycopy(result_Infos, 3, data, 1, result_Infos.length - 3);
                            data[0] = HexUtils.intToByte(mVCU_CAL_FILE_Type);

                            // The write result is only logged; the flow goes on to the dlicense
                            // download either way.
                            boolean b1 = LicenseManager.writeBytesToFile(data, PathUtils.getBasePath() + softwareId, "lx");
                            Log.v("LicenseDebug", "刷新license数据" + (b1 ? "成功" : "失败"));
                            com.renvenix.framework.printing.Logger.d((Object) ("刷新license数据" + (b1 ? "成功" : "失败")));

                            String pSoftPackageId = runningInfo.getPSoftPackageId() + "_SF";
                            if (DeviceUtils.getAppBit().equals("32")) {
                                pSoftPackageId = runningInfo.getPSoftPackageId();
                            }
                            Log.v("LicenseDebug", pSoftPackageId);
                            // Uses the same package-id suffix rule as the other flow. Only a
                            // code-0 result posts success, and true is returned in both cases
                            // because a message has been sent.
                            LicenseNewBean license3 = licenseManager.downloadDLicense(softwareId, runningInfo.getSoftVersion(), pSoftPackageId);
                            if (license3 != null && license3.getCode() == 0) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.v("LicenseDebug", "dlicense 成功 进入诊断");
                                        com.renvenix.framework.printing.Logger.d((Object) "dlicense 成功 进入诊断");

                                        if (callback != null) {
                                            callback.onLicenseValid();
                                        }
                                    }
                                });

                            } else {
                                com.renvenix.framework.printing.Logger.d((Object) "没有dlicense");
                                msg = handler.obtainMessage(msgDlicenseFailed);
                                msg.sendToTarget();

                            }
                            return true;
                        } else {

                            // For server-fetched data, a short reply ends the check. arg1 carries
                            // the first reply byte sign-extended, so 0x80 and above become
                            // negative numbers.
                            if (!license.isLocal) {
                                com.renvenix.framework.printing.Logger.d((Object) "在线license验证失败");
                                msg = handler.obtainMessage(msgReadInfoFailed,
                                        result_Infos[0], 0);
                                msg.sendToTarget();
                                return true;
                            } else {
                                Log.v("LicenseDebug", "本地验证失败重新请求服务器License");
                                com.renvenix.framework.printing.Logger.d((Object) "本地验证失败重新请求服务器License");

                                for (int i = mCountLicenseRequestTimes = 0; i < mCountLicenseRequestTimes; ++i) {
                                    boolean b = checkLicense(true, licenseManager);
                                    if (b) break;

                                }

                                // result is never assigned in this method, so this call always
                                // runs. It repeats the reset, the pauses and the mode switch with
                                // islocal false, its return value is dropped, and this call then
                                // returns false.
                                if (!result) {
                                    checkLicense(false, licenseManager);
                                }


                            }


                        }
                    }

                }
            } catch (Exception e) {
                // Any exception from the default flow, including from the license request, hex
                // parsing or the array copies, is reported to statistics with its text and shown
                // as the control-info error with arg1 -2. The 98886-prefix flow lies outside this
                // try.
                MessageBean bean = new MessageBean();
                bean.setErrorMsg(" error = " + e.toString());
                StatisticsUtils.click("key_license_fail_with_code", bean);
                e.printStackTrace();
                msg = handler.obtainMessage(msgGetControlInfoFailedArg,
                        -2, 0);//-2自定义error
                msg.sendToTarget();
                com.renvenix.framework.printing.Logger.d((Object) "服务器请求异常");

                return true;
            }
        }
        return false;
    }


    /**
     * The confirm button hands control back through onDialogConfirm. Showing is skipped when
     * context is null or its activity is finishing, because Android cannot attach a dialog to an
     * activity that is going away.
     */
    private void showErrorDialog(int titleId, String message) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.setTitle(titleId);
        dialog.setMessageText(message);
        dialog.setCancelable(false);
        dialog.setConfirmButton(R.string.btn_confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onDialogConfirm();

                }
            }
        });
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }

        }
        dialog.show();
    }
}
