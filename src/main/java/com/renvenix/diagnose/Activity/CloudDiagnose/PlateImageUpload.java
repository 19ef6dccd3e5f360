/*
 * Uploads a plate photo in two chained requests. Request 10016 decodes the image at imagePath,
 * resizes it with 220 and saves it to LICENSEPLATE_PIC_PATH. Request 20020 is started only when
 * that step returns true, and it uploads the saved file. The string the server returns is stored
 * in preferences under the plate as key, and then the source image is deleted. Failures at either
 * step are ignored.
 */
package com.renvenix.diagnose.Activity.CloudDiagnose;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.module.base.NetworkCallback;
import com.renvenix.diagnose.module.cloud.remote.CloudReportApi;
import com.renvenix.diagnose.utils.ImageUtils;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.physics.utils.LogUtils;

/**
 * 车牌图片上传请求
 */
public class PlateImageUpload extends NetworkCallback {

    /**
     * Code for the resize step; the upload step uses the literal 20020.
     */
    private final int requestCode = 10016;

    /**
     * 图片路径
     */
    private String imagePath = "";

    /**
     * Used as the preferences key for the uploaded image's returned string.
     */
    private String plate = "";

    public PlateImageUpload(Context context) {
        super(context);
    }

    public void startUpload(String imagePath, String plate) {
        this.imagePath = imagePath;
        this.plate = plate;
        request(requestCode, false);
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {

        switch (requestCode) {
            case 10016:
                // Returning false makes onSuccess stop the chain before any upload.
                if (TextUtils.isEmpty(imagePath)) {
                    return false;
                }

                Bitmap bitmap = ImageUtils.decodeFile(imagePath);
                if (bitmap != null) {
                    Bitmap dest = ImageUtils.resizeBitmap(bitmap, 220);
                    if (dest != null) {
                        FileUtils.saveBitmap(dest, DiagnoseConstants.LICENSEPLATE_PIC_PATH);
                        dest.recycle();
                    }
                    // Both bitmaps are recycled to free their pixel memory before the upload step
                    // runs.
                    bitmap.recycle();
                    System.gc();
                    return true;
                }
                return false;
            case 20020:
                CloudReportApi cloudReportApi = new CloudReportApi(context);
                // Uploads the resized copy at the fixed path, not imagePath, and its result is
                // read as a String in onSuccess.
                return cloudReportApi.uploadPlateImage(DiagnoseConstants.LICENSEPLATE_PIC_PATH);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 10016:
                // Only a true result from the resize step starts the upload.
                if ((Boolean) result) {
                    request(20020, true);
                }
                break;
            case 20020:
                // The server's string is kept only when both the plate and the returned string are
                // non-empty.
                if (!TextUtils.isEmpty(plate) && !TextUtils.isEmpty((String) result)) {
                    PreferenceHelper.getInstance(context).putString(plate, (String) result);
                    LogUtils.log("XEE", "上传车牌成功:plate:" + plate + ": " + PreferenceHelper.getInstance(context).getString(plate));
                } else {
                    LogUtils.log("XEE", "上传车牌失败:plate:" + plate + ": " + PreferenceHelper.getInstance(context).getString(DiagnoseConstants.LICENSEPLATE));
                }
                // The source image is deleted after the upload step whether or not the result was
                // stored, but the resized copy at the fixed path is left in place.
                if (!TextUtils.isEmpty(imagePath)) {
                    FileUtils.deleteFile(imagePath);
                    LogUtils.log("XEE", "删除文件:" + imagePath);
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int httpErrorCode, Object data) {

    }
}
