/*
 * Runs one start step in a chain of diagnose edge logics. It reads secure-element data from the
 * current device, passes it as hex to VinListManager.getControlInformation, writes the returned
 * control data back to the device, and reports success or failure to the callback. diagnoseInit
 * must be called before diagnoseStart, because the worker thread and dialogs use the stored
 * context and callback. The blocking device and network calls run on a background thread, and
 * results come back through messageHandler as a posted success Runnable or as a MSG_* code that
 * dismisses the loading dialog and shows an error dialog.
 */
package com.renvenix.diagnose.Activity.diagnose.edgelogic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renvenix.diagnose.utils.VinListManager;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.DiagnoseEdgeParameters;
import com.renvenix.diagnosemodule.IDiagnoseEdgeLogic;
import com.renvenix.diagnosemodule.IDiagnoseEdgeLogicCallback;
import com.renvenix.physics.DeviceManager;
import com.renvenix.physics.command.CarVoltageChecker;
import com.renvenix.physics.utils.HexUtils;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;

import org.bouncycastle.util.Arrays;

/**
 *  CarGeniusDiagnoseEdgeLogic
 */
public class DiagnoseStartEdgeLogic implements IDiagnoseEdgeLogic {
    private final static String TAG = "a";

    private Context context;

    private DiagnoseEdgeParameters parameters;

    private IDiagnoseEdgeLogicCallback callback;

    private IDiagnoseEdgeLogic nextLogic;

    /**
     * These are the message codes that the worker thread posts to messageHandler. The ones ending
     * in CODE_ERROR carry the failing status code in msg.obj, which is added to the error text.
     */
    private final int MSG_SE_FAILED = 0;
    private final int MSG_LICENSE_FAILED = 1;
    private final int MSG_LICENSE_CODE_ERROR = 5;
    private final int MSG_CONTROL_FAILED = 2;
    private final int MSG_CONTROL_CODE_ERROR = 3;
    private final int MSG_SET_CONTROL_FAILED = 4;
    private final int MSG_SET_CONTROL_CODE_ERROR = 6;

    /**
     * The no-argument constructor binds this handler to the looper of the thread that constructs
     * this object, so dialogs are shown on that thread rather than on the worker.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SE_FAILED:
                    LoadingDialog.dismissLoading(context);
                    showErrorDialog(R.string.custom_diaglog_title, context.getString(R.string.vci_mcu_se_failed));
                    break;
                case MSG_LICENSE_FAILED:
                    LoadingDialog.dismissLoading(context);
                    showErrorDialog(R.string.custom_diaglog_title, String.format(context.getString(R.string.vci_get_license_failed), ""));
                    break;
                case MSG_LICENSE_CODE_ERROR:
                    LoadingDialog.dismissLoading(context);
                    // msg.obj + "" turns the boxed status code into text for the format string,
                    // while the plain FAILED cases pass an empty string.
                    showErrorDialog(R.string.custom_diaglog_title, String.format(context.getString(R.string.vci_get_license_failed), msg.obj + ""));
                    break;
                case MSG_CONTROL_FAILED:
                    LoadingDialog.dismissLoading(context);
                    showErrorDialog(R.string.custom_diaglog_title, String.format(context.getString(R.string.vci_get_control_information_failed), ""));
                    break;
                case MSG_CONTROL_CODE_ERROR:
                    LoadingDialog.dismissLoading(context);
                    showErrorDialog(R.string.custom_diaglog_title, String.format(context.getString(R.string.vci_get_control_information_failed), msg.obj + ""));
                    break;
                case MSG_SET_CONTROL_FAILED:
                    LoadingDialog.dismissLoading(context);
                    showErrorDialog(R.string.custom_diaglog_title, String.format(context.getString(R.string.vci_set_control_information_failed), ""));
                    break;
                case MSG_SET_CONTROL_CODE_ERROR:
                    LoadingDialog.dismissLoading(context);
                    showErrorDialog(R.string.custom_diaglog_title, String.format(context.getString(R.string.vci_set_control_information_failed), msg.obj + ""));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void diagnoseInit(Context context, DiagnoseEdgeParameters parameters, IDiagnoseEdgeLogicCallback callback) {
        if (LogUtils.isDebug)
            LogUtils.log(TAG, "CarGeniusDiagnoseEdgeLogic diagnoseInit");
        this.context = context;
        this.parameters = parameters;
        this.callback = callback;
    }

    @Override
    public IDiagnoseEdgeLogic next() {
        return nextLogic;
    }

    @Override
    public void setNext(IDiagnoseEdgeLogic next) {
        nextLogic = next;
    }

    @Override
    public void diagnoseStart() {
        LoadingDialog.showLoadingWithMessage(context, context.getString(R.string.vci_logining));
        new Thread() {
            @Override
            public void run() {
                // The reply is read as byte 0, a status code where 0 means success, then bytes 1
                // to 4, a big-endian payload length, then the payload itself.
                byte[] data = CarVoltageChecker.getSEInformation(DeviceManager.getInstance().getCurrentDevice());
                Message msg;
                if (data != null) {
                    byte code = data[0];
                    if (code == 0) {
                        VinListManager vinListManager = new VinListManager(context);
                        try {
                            byte[] dataLenghtArr = new byte[4];
                            System.arraycopy(data, 1, dataLenghtArr, 0, 4);
                            // Example: the length bytes 00 00 01 02 give 258, so 258 payload bytes
                            // are copied starting at offset 5. If the reply is shorter than that,
                            // arraycopy throws and the catch reports MSG_CONTROL_FAILED.
                            int dataLenght = bytesToInt(dataLenghtArr);
                            if (LogUtils.isDebug)
                                LogUtils.log(TAG, "getSEInformation seDataLengthBytes=" + HexUtils.toHexString(dataLenghtArr) + " seDataLength =" + (dataLenght));
                            byte[] dataBytes = new byte[dataLenght];
                            System.arraycopy(data, 5, dataBytes, 0, dataLenght);
                            if (LogUtils.isDebug)
                                LogUtils.log(TAG, "getSEInformation lience =" + HexUtils.toHexString(dataBytes));
                            VinListManager.ApiResult result = vinListManager.getControlInformation("", "", HexUtils.toHexString(dataBytes));
                            if (result != null && result.getCode() == 0) {
                                // result.getData() is a hex string, decoded back to raw bytes
                                // before it is sent to the device.
                                byte[] seArray = HexUtils.hexToBytes(result.getData());
                                // The control data is framed the same way as the device reply, as
                                // a 4-byte big-endian length followed by the bytes.
                                byte[] temp = new byte[seArray.length + 4];
                                byte[] headArray = intToBytes(seArray.length);
                                System.arraycopy(headArray, 0, temp, 0, headArray.length);
                                System.arraycopy(seArray, 0, temp, headArray.length, seArray.length);
                                byte[] responseByteArr = CarVoltageChecker.setControlInformation(
                                        DeviceManager.getInstance().getCurrentDevice(), temp);
                                if (responseByteArr == null) {
                                    msg = messageHandler.obtainMessage(MSG_SET_CONTROL_FAILED);
                                } else {
                                    // A first response byte of zero means success. The success
                                    // callback is posted to the handler so that it runs on the
                                    // handler's thread, and the return skips the msg.sendToTarget
                                    // below.
                                    if (responseByteArr[0] == 0x00) {
                                        messageHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (callback != null) {
                                                    callback.diagnoseStartSuccessfully(DiagnoseStartEdgeLogic.this, next());
                                                }
                                            }
                                        });
                                        return;
                                    } else {
                                        msg = messageHandler.obtainMessage(MSG_SET_CONTROL_CODE_ERROR, Byte.valueOf(responseByteArr[0]));
                                    }
                                }
                            } else {
                                // -2 is reported when getControlInformation returned null, since
                                // there is no server code in that case.
                                int code1 = -2;
                                if (result != null) {
                                    code1 = result.getCode();
                                }
                                msg = messageHandler.obtainMessage(MSG_CONTROL_CODE_ERROR, Integer.valueOf(code1));
                            }
                            msg.sendToTarget();
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg = messageHandler.obtainMessage(MSG_CONTROL_FAILED);
                            msg.sendToTarget();
                        }
                    } else {
                        msg = messageHandler.obtainMessage(MSG_LICENSE_CODE_ERROR, Byte.valueOf(code));
                        msg.sendToTarget();
                    }
                } else {
                    msg = messageHandler.obtainMessage(MSG_LICENSE_FAILED);
                    msg.sendToTarget();
                }
            }
        }.start();
    }

    private void showErrorDialog(final int title, String content) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setCancelable(false);
        // The confirm button is the only path to diagnoseStartFailed, so every failure waits until
        // the user dismisses the non-cancelable dialog.
        dialog.setFirstButton(R.string.btn_confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.diagnoseStartFailed(DiagnoseStartEdgeLogic.this, next());
                }
            }
        });
        dialog.show();
    }

    /**
     * Builds the bytes in little-endian order and reverses them, which gives big-endian order to
     * match bytesToInt. Example: 258 becomes 02 01 00 00, which reverses to 00 00 01 02.
     */
    public static byte[] intToBytes(int value) {
        byte[] byte_src = new byte[4];
        byte_src[0] = (byte) (value & 0xFF);
        byte_src[1] = (byte) ((value >> 8) & 0xFF);
        byte_src[2] = (byte) ((value >> 16) & 0xFF);
        byte_src[3] = (byte) ((value >> 24) & 0xFF);
        return Arrays.reverse(byte_src);
    }

    /**
     * Reads the first four bytes as a big-endian value, and masking with 0xFF keeps negative bytes
     * from sign-extending. Example: 00 00 01 02 gives (1 << 8) + 2 = 258.
     */
    public static int bytesToInt(byte[] arr) {
        int res = 0;
        for (int i = 0; i < 4; i++) {
            int shift = (4 - 1 - i) * 8;
            res += (arr[i] & 0x000000FF) << shift;
        }
        return res;
    }

    @Override
    public int getSortNo() {
        return 0;
    }

    @Override
    public boolean isForbidden() {
        return true;
    }

    @Override
    public boolean isNeedBreak() {
        return false;
    }

    /**
     * Failures in this step reach the callback only through the error dialog's confirm button, not
     * through this method.
     */
    @Override
    public void startFailedAction() {

    }

    @Override
    public String toString() {
        // Reports the fixed flag values and whether a next step is linked, for logging the chain.
        String hasNextMessage = "next() is null";
        if (next() != null) {
            hasNextMessage = "next() is not null";
        }
        String string = TAG +" isForbidden()="+isForbidden() + " ,getSortNo()="+ getSortNo() + ",  "
                + hasNextMessage;
        return string;
    }

}
