/*
 * Uploads TBox data given as a JSON string: it sends the data to the server or, without a network,
 * saves it to a timestamped file and broadcasts "uploadTBoxEport". upload parses the JSON into
 * tboxInfo and keeps the raw text in uploadContent. The UPLOAD_REQUEST_CODE request is served by
 * doInBackground, which posts that text with the VIN, serial number and ICCID taken from tboxInfo.
 * onSuccess and onFailure close the loading dialog and report the outcome in a message dialog, and
 * showErrorMessage maps server error codes to text. The background call reads the fields that
 * upload sets, so upload must run before each request.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renvenix.diagnose.Common.BaseNetworkCallback;
import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.PathUtils;
import app.config2.StringUtils2;
import app.diagnose.registration.TBoxAccountService;
import com.renvenix.diagnose.module.diagnose.model.TBoxBaseResponse;
import com.renvenix.diagnose.module.diagnose.model.TBoxInfo;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.framework.cache.JsonHelper;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431.diag.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * tbox数据上传
 *
 */

public class TBoxUploadTask extends BaseNetworkCallback {
    /**
     * Request id that routes the background call and both result callbacks; other ids fall to the
     * base class or are ignored.
     */
    public final static int UPLOAD_REQUEST_CODE = 500;
    private Context context;
    private String uploadContent;
    private TBoxAccountService uploadApi;
    private PreferenceHelper prefs;
    private TBoxInfo tboxInfo;

    public TBoxUploadTask(Context context) {
        super(context);
        this.context = context;
        uploadApi = new TBoxAccountService(context);
        prefs = PreferenceHelper.getInstance(context);
    }

    /**
     * 发起tbox数据上传
     *
     * @param content
     */
    public void upload(String content) {
        try {
            // Empty content or a parse error leaves tboxInfo null.
            uploadContent = content;
            tboxInfo = StringUtils2.isEmpty(content) ? null : JsonHelper.getInstance().fromJson(content, TBoxInfo.class);
        } catch (Exception e) {
            tboxInfo = null;
            e.printStackTrace();
        }

        // The content is parsed before the network check, but only the network path uses tboxInfo;
        // the offline path saves the raw content.
        if (CommonUtils2.isNetworkAvailable(context)) {
            LoadingDialog.showLoadingWithMessage(context, context.getString(R.string.tbox_uploading));
            sendRequest(UPLOAD_REQUEST_CODE);
        } else {
            saveToFile(content);
            // 无网时保存到文件后发送广播
            Intent uploadIntent = new Intent("uploadTBoxEport"); //广播名字
            context.sendBroadcast(uploadIntent);
        }
    }

    @Override
    public Object doInBackground(int requestId) throws HttpException {
        try {
            switch (requestId) {
                case UPLOAD_REQUEST_CODE:
                    // Any exception thrown while building or making this call is printed, and the
                    // base class result is returned instead.
                    return uploadApi.postTBoxAccount(uploadContent,
                            tboxInfo.getVin(), tboxInfo.getSerialNumber(), tboxInfo.getIccid());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.doInBackground(requestId);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case UPLOAD_REQUEST_CODE:
                LoadingDialog.dismissLoading(context);
                // A null result closes the loading dialog and shows the failure text.
                if (result != null) {
                    TBoxBaseResponse earnCoinResponse = (TBoxBaseResponse) result;
                    // Status "0" means success; any other status goes to showErrorMessage.
                    if (earnCoinResponse != null && earnCoinResponse.getStatus().equals("0")) {
                        showDialog(context.getString(R.string.tbox_upload_success));
                    } else {
                        showErrorMessage(earnCoinResponse);
                    }
                } else {
                    showDialog(context.getString(R.string.tbox_upload_fail));
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int errorCode, Object result) {
        // The dialog is closed for every request code, before the switch, whereas onSuccess closes
        // it only for uploads.
        LoadingDialog.dismissLoading(context);
        switch (requestCode) {
            case UPLOAD_REQUEST_CODE:
                showDialog(context.getString(R.string.tbox_upload_fail));
                break;
            default:
                break;
        }
    }
    /**
     * 根据错误码显示对应的错误信息
     */
    private void showErrorMessage(TBoxBaseResponse errorCode) {
        int error = 0;
        String message;
        // The code is mapped in two steps: the string code becomes a number, then the number picks
        // the text. For example, "003" becomes 3 and shows tbox_upload_fail003, "001" shows the
        // server's own msg, and any unknown code becomes -1 and shows the generic failure text.
        switch (errorCode.getErrorCode()) {
            case "000":
                error = 0;
                break;
            case "001":
                error = 1;
                break;
            case "002":
                error = 2;
                break;
            case "003":
                error = 3;
                break;
            case "004":
                error = 4;
                break;
            case "005":
                error = 5;
                break;
            default:
                error = -1;
                break;
        }
        switch (error) {
            case 0:
                message = context.getString(R.string.tbox_upload_fail000);
                break;
            case 1:
                message = errorCode.getMsg();
                break;
            case 2:
                message = context.getString(R.string.tbox_upload_fail002);
                break;
            case 3:
                message = context.getString(R.string.tbox_upload_fail003);
                break;
            case 4:
                message = context.getString(R.string.tbox_upload_fail004);
                break;
            case 5:
                message = context.getString(R.string.tbox_upload_fail005);
                break;
            default:
                message = context.getString(R.string.tbox_upload_fail);
                break;
        }
        showDialog(message);
    }
    /**
     * 弹提示框
     * @param message
     */
    private void showDialog(String message) {
        MessageDialog dialog = new MessageDialog(context, context.getString(R.string.common_title_tips), message, false);
        // The confirm listener has an empty body, so the button adds no action of its own.
        dialog.setFirstButton(R.string.btn_confirm, true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        dialog.show();
    }

    private void saveToFile(String content) {
        // Empty content writes nothing, although upload still sends the broadcast afterwards.
        if (StringUtils2.isEmpty(content)) {
            return;
        }
        File file;
        // Files go in a folder per serial number read from preferences; without a stored
        // "serialNo", the data path itself is used.
        String folder = PathUtils.getTBoxDataPath() + prefs.getString("serialNo",
                "");
        file = new File(folder);
        if (!file.exists()) {
            FileUtils.createDirectory(file);
        }

        // Names run from the year down to the second, so two saves within the same second use the
        // same file name.
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(
                System.currentTimeMillis()));
        String fileName;
        fileName = time + ".txt";
        try {
            String fileAddress = folder + File.separator + fileName;
            file = new File(fileAddress);
            file.createNewFile();
            FileUtils.writeStringToFile(content, fileAddress);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
