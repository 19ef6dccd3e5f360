/*
 * Runs a license step in a chain of diagnose edge logics. It reads secure-element data from the
 * connected device, sends the license bytes found in it to a server as hex, and writes the
 * returned control data back to the device. diagnoseInit must run first, because diagnoseStart
 * uses the stored context and callback. The device and network work runs on a new thread, and its
 * outcomes come back through handler. Success is reported to the callback with next(); a failure
 * dismisses the loading dialog and shows an error dialog whose confirm button reports failure with
 * next().
 */
package diagnose.edge.license;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renvenix.diagnosemodule.DiagnoseEdgeParameters;
import com.renvenix.diagnosemodule.IDiagnoseEdgeLogic;
import com.renvenix.diagnosemodule.IDiagnoseEdgeLogicCallback;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.diag.datastream.VinListDownloader;
import app.dialog.LoadingDialog3;
import app.dialog.MessageDialog;
import app.core.link.ConnectionManager;
import app.lib.link.firmware.FirmwareUpgrader;
import com.renvenix.physics.utils.HexUtils;

import org.bouncycastle.util.Arrays;

public class LicenseEdgeLogic implements IDiagnoseEdgeLogic {

    private static final String TAG = "a";

    /**
     * These are the what codes for handler. The _CODE variants carry a device or server status in
     * arg1, which is appended to the formatted error text; the others format that text with an
     * empty string.
     */
    private final int MSG_SE_FAILED = 0;
    private final int MSG_LICENSE_FAILED = 1;
    private final int MSG_CONTROL_INFO_FAILED = 2;
    private final int MSG_CONTROL_INFO_FAILED_CODE = 3;
    private final int MSG_SET_CONTROL_FAILED = 4;
    private final int MSG_LICENSE_FAILED_CODE = 5;
    private final int MSG_SET_CONTROL_FAILED_CODE = 6;

    private IDiagnoseEdgeLogic nextLogic;
    private IDiagnoseEdgeLogicCallback callback;
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates this object, which must have one. handleMessage and the posted success runnable run
     * on that thread, and the dialogs are shown there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LICENSE_FAILED:
                    LoadingDialog3.dismissLoading(context);
                    showDialog(R.string.custom_diaglog_title, String.format(context.getString(R.string.vci_get_license_failed), ""));
                    break;
                case MSG_LICENSE_FAILED_CODE:
                    LoadingDialog3.dismissLoading(context);
                    showDialog(R.string.custom_diaglog_title, String.format(context.getString(R.string.vci_get_license_failed), "" + msg.arg1));
                    break;
                case MSG_SE_FAILED:
                    LoadingDialog3.dismissLoading(context);
                    showDialog(R.string.custom_diaglog_title, context.getString(R.string.vci_mcu_se_failed));
                    break;
                case MSG_CONTROL_INFO_FAILED:
                    LoadingDialog3.dismissLoading(context);
                    showDialog(R.string.custom_diaglog_title, String.format(context.getString(R.string.vci_get_control_information_failed), ""));
                    break;
                case MSG_CONTROL_INFO_FAILED_CODE:
                    LoadingDialog3.dismissLoading(context);
                    showDialog(R.string.custom_diaglog_title, String.format(context.getString(R.string.vci_get_control_information_failed), "" + msg.arg1));
                    break;
                case MSG_SET_CONTROL_FAILED:
                    LoadingDialog3.dismissLoading(context);
                    showDialog(R.string.custom_diaglog_title, String.format(context.getString(R.string.vci_set_control_information_failed), ""));
                    break;
                case MSG_SET_CONTROL_FAILED_CODE:
                    LoadingDialog3.dismissLoading(context);
                    showDialog(R.string.custom_diaglog_title, String.format(context.getString(R.string.vci_set_control_information_failed), "" + msg.arg1));
                    break;
            }
        }
    };
    private Context context;
    private DiagnoseEdgeParameters parameters;

    public LicenseEdgeLogic() {
    }

    /**
     * Shows a non-cancelable error dialog whose confirm button reports failure to the callback,
     * passing next(); nothing is reported if callback is null.
     */
    private void showDialog(int tile, String msg) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.setTitle(tile);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.diagnoseStartFailed(LicenseEdgeLogic.this, next());
                }
            }
        });

        dialog.show();
    }

    /**
     * Reads the first four bytes as a big-endian int of unsigned bytes, e.g. {0x00,0x00,0x01,0x02}
     * gives 258. Bytes past index 3 are ignored, and fewer than four throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int bytesToInt(byte[] b) {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result += (b[i] & 0xff) << ((4 - i - 1) * 8);
        }
        return result;
    }

    /**
     * Writes res little-endian into four bytes, then reverses them to big-endian, the inverse of
     * bytesToInt: 258 becomes {0x02,0x01,0x00,0x00} and then {0x00,0x00,0x01,0x02}.
     */
    public static byte[] intToBytes(int res) {
        byte[] targets = new byte[4];
        targets[0] = (byte) (res & 0xff);// 最低位
        for (int i = 1; i < 4; i++) {
            res = res >> 8;
            targets[i] = (byte) (res & 0xff);
        }
        return Arrays.reverse(targets);
    }

    @Override
    public void diagnoseInit(final Context context, DiagnoseEdgeParameters parameter, final IDiagnoseEdgeLogicCallback callback) {
        if (MLog.isDebug) {
            MLog.d(TAG, "CarGeniusDiagnoseEdgeLogic diagnoseInit");
        }
        // Stored for diagnoseStart, the handler and showDialog; until this runs they are null.
        this.context = context;
        this.parameters = parameter;
        this.callback = callback;
    }

    @Override
    public void diagnoseStart() {
        // Shows the loading dialog on the calling thread. Each failure message dismisses it, while
        // the success path does not dismiss it here.
        LoadingDialog3.showLoadingMsg(context, context.getString(R.string.vci_logining));
        new Thread() {
            @Override
            public void run() {
                // The reply is read as follows. Byte 0 is a status, and a non-zero value is
                // reported as a license failure with that code. Bytes 1 to 4 hold a big-endian
                // length, and that many license bytes follow from index 5.
                byte[] controller_se = FirmwareUpgrader.readSeInformation(ConnectionManager.getInstance().getDevice());
                if (controller_se != null) {
                    if (controller_se[0] != 0) {
                        // The status byte is sign-extended into arg1, so 0xFF is shown as -1.
                        handler.obtainMessage(MSG_LICENSE_FAILED_CODE, controller_se[0], 0, controller_se[0]).sendToTarget();
                        return;
                    }
                    VinListDownloader vinListDownloader = new VinListDownloader(context);
                    try {
                        byte[] seDataLengthBytes = new byte[4];
                        System.arraycopy(controller_se, 1, seDataLengthBytes, 0, 4);
                        int seDataLength = bytesToInt(seDataLengthBytes);
                        if (MLog.isDebug) {
                            MLog.d(TAG, "getSEInformation seDataLengthBytes=" + HexUtils.bytesToHexString(seDataLengthBytes) + " seDataLength =" + seDataLength);
                        }
                        // A negative or too-large length makes the array creation or the copy
                        // throw, and the catch turns that into MSG_CONTROL_INFO_FAILED.
                        byte[] liecenceData = new byte[seDataLength];
                        System.arraycopy(controller_se, 5, liecenceData, 0, seDataLength);
                        if (MLog.isDebug) {
                            MLog.d(TAG, "getSEInformation lience =" + HexUtils.bytesToHexString(liecenceData));
                        }

                        // Note that data bits are converted into hexadecimal strings
                        VinListDownloader.LicenseResult result = vinListDownloader.requestLicenseWithData("", "", HexUtils.bytesToHexString(liecenceData));
                        if (result != null && result.getCode() == 0) {
                            // The server's hex data is decoded and framed for the device as a
                            // 4-byte big-endian length followed by the content; e.g. 3 data bytes
                            // give {0,0,0,3} followed by those bytes.
                            byte[] controller_se_data = HexUtils.hexStringToBytes(result.getData());
                            byte[] data = new byte[4 + controller_se_data.length]; // Length flag bit
                            System.arraycopy(intToBytes(controller_se_data.length), 0, data, 0, 4);
                            System.arraycopy(controller_se_data, 0, data, 4, controller_se_data.length);// Content of writes
                            byte[] manager_control = FirmwareUpgrader.writeControlInformation(ConnectionManager.getInstance().getDevice(), data);
                            // A null reply and a non-zero status byte are reported separately, the
                            // latter with its code.
                            if (manager_control == null) {
                                handler.obtainMessage(MSG_SET_CONTROL_FAILED).sendToTarget();
                                return;
                            }
                            if (manager_control[0] != 0) {
                                handler.obtainMessage(MSG_SET_CONTROL_FAILED_CODE, manager_control[0], 0, manager_control[0]).sendToTarget();
                                return;
                            }
                            // Success is posted to the handler's thread, so the callback runs
                            // there rather than on this worker thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.diagnoseStartSuccessfully(LicenseEdgeLogic.this, next());
                                    }
                                }
                            });
                        } else {
                            // -2 is reported when no result came back; otherwise the server's
                            // non-zero code is passed on.
                            int code = -2;
                            if (result != null) {
                                code = result.getCode();
                            }
                            handler.obtainMessage(MSG_CONTROL_INFO_FAILED_CODE, code, 0, code).sendToTarget();
                        }
                    } catch (Exception e) {
                        // Any exception from parsing, the server request, the hex decoding or the
                        // device write ends here as a control-information failure without a code.
                        e.printStackTrace();
                        handler.obtainMessage(MSG_CONTROL_INFO_FAILED).sendToTarget();
                    }
                } else {
                    // A null SE reply means the device read returned nothing, and it is reported
                    // as a license failure without a code.
                    handler.obtainMessage(MSG_LICENSE_FAILED).sendToTarget();
                }
            }
        }.start();
    }


    @Override
    public IDiagnoseEdgeLogic next() {
        return nextLogic;
    }

    @Override
    public void setNext(IDiagnoseEdgeLogic next) {
        this.nextLogic = next;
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

    @Override
    public void startFailedAction() {
    }


    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String nextDesc = "next() is not null";
        if (next() == null) {
            nextDesc = "next() is null";
        }
        // Describes this step by TAG, its fixed flag values and whether a next step is linked.
        stringBuilder.append(TAG).append(" isForbidden()=").append(isForbidden()).append(" ,getSortNo()=").append(getSortNo()).append(",  ").append(nextDesc);
        return stringBuilder.toString();
    }
}
