/*
 * Uploads a licence plate photo in two chained requests. uploadPlateImage stores the file name and
 * plate number and starts request 10016, which decodes the image, resizes it and saves it to the
 * fixed LICENSEPLATE_PIC_PATH. When that step returns true, onSuccess starts request 20020, which
 * uploads that path through CloudReportApi and yields a URL string. The URL is saved in
 * preferences with the plate number as key, and the source file is then deleted. onFailure is
 * empty, so a failed step stops the chain with no report.
 */
package app.diagnose.cloud;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.network.http.HttpException;
import com.evratix.common.utils.MLog;

import app.config2.FileUtils2;
import com.renvenix.diagnose.utils.ImageUtils;
import com.renvenix.diagnose.module.cloud.remote.CloudReportApi;
import app.license.base.DefaultRequestCallback;
import com.renvenix.framework.cache.PreferenceHelper;

/**
 * Function:上传车牌文件
 */
public class PlateImageUploadTask  extends DefaultRequestCallback {

    public PlateImageUploadTask(Context mContext) {
        super(mContext);
    }

    private final int picRequestCode = 10016;
    /**
     * Overwritten on each call and read by both steps, so a second call before the first finishes
     * replaces these values.
     */
    private String imageFileName = "";
    private String plateNumber = "";

    public void uploadPlateImage(String fileName, String plateNum) {
        imageFileName = fileName;
        plateNumber = plateNum;
        request(picRequestCode, false);
    }

    @Override
    public Object doInBackground(int id) throws HttpException {
        switch (id) {
            case picRequestCode: {
                // With no file name the first step returns false, and the upload request is never
                // started.
                if (TextUtils.isEmpty(imageFileName)) {
                    return false;
                }
                Bitmap bitmap = ImageUtils.decodeFile(imageFileName);
                if (bitmap != null) {
                    Bitmap newBmp = ImageUtils.resizeBitmap(bitmap, 220);
                    if (newBmp != null) {
                        // The resized copy is written to the shared plate path, which the upload
                        // step reads. The step returns true once decoding worked, even if resizing
                        // returned null.
                        FileUtils2.saveBitmap(newBmp, DiagnoseConstants.LICENSEPLATE_PIC_PATH);
                        newBmp.recycle();
                    }
                    bitmap.recycle();
                    System.gc();
                    return true;
                } else {
                    return false;
                }
            }
            case 20020:
                return new CloudReportApi(context).uploadPlateImage(DiagnoseConstants.LICENSEPLATE_PIC_PATH);
        }
        return null;
    }

    @Override
    public void onFailure(int id, int state, Object errorMsg) {

    }

    @Override
    public void onSuccess(int id, Object result) {
        switch (id) {
            case picRequestCode:
                boolean isSuccess = (boolean) result;
                if (isSuccess) {
                    // The upload request runs only after the image was decoded.
                    this.request(20020, true);
                }
                break;
            case 20020:
                String mUrl = (String) result;
                if (!TextUtils.isEmpty(plateNumber) && !TextUtils.isEmpty(mUrl)) {
                    // The plate number itself is the preferences key, so a later upload for the
                    // same plate replaces the stored URL.
                    PreferenceHelper.getInstance(context).putString(plateNumber, mUrl);
                    MLog.e("XEE", "上传车牌成功:plate:" + plateNumber + ": " + PreferenceHelper.getInstance(context).getString(plateNumber));
                } else {
                    MLog.e("XEE", "上传车牌失败:plate:" + plateNumber + ": " + PreferenceHelper.getInstance(context).getString(DiagnoseConstants.LICENSEPLATE));
                }
                //将原文件删了
                if (!TextUtils.isEmpty(imageFileName)) {
                    // Deletion happens whether or not a URL came back, but only when the upload
                    // request reached onSuccess.
                    FileUtils2.deleteFile(imageFileName);
                    MLog.e("XEE", "删除文件:" + imageFileName);
                }
                break;
        }
    }
}
