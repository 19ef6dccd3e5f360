/*
 * Keeps a photo selection in static fields that the picker and the calling screen share:
 * startPhotoSelect records the request code and a new list of the current selection, then opens
 * the picker, whose folder scan reads selectedPhotos back.
 */
package com.renvenix.feedback.d;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.renvenix.feedback.PhotoSelectActivity;
import com.renvenix.feedback.SendDiagnosticLogFragment;
import com.renvenix.feedback.model.PhotoInfo;
import app.printer2.ToastUtils2;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectHolder {

    public static SendDiagnosticLogFragment selectListener;

    /**
     * 请求的Code
     */
    public static int requestCode;

    /**
     * 最大选图数
     */
    public static int maxSelectCount = 5;

    /**
     * 已选图片
     */
    public static List<PhotoInfo> selectedPhotos;

    /**
     * 开始选图
     */
    public static void startPhotoSelect(View v, Context activity, int requestCode, List<PhotoInfo> selected) {
        // Without mounted external storage a toast is shown and nothing is recorded or opened,
        // leaving earlier static state unchanged.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            ToastUtils2.showToast(activity, activity.getString(R.string.empty_sdcard));
            return;
        }
        PhotoSelectHolder.requestCode = requestCode;
        selectedPhotos = new ArrayList<PhotoInfo>();
        if (selected != null) {
            selectedPhotos.addAll(selected);
        }

        Intent intent = new Intent(activity, PhotoSelectActivity.class);
        // The new-task flag is required because the given context need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void clearSelectedPhotos() {
        // Empties the shared list in place, so anyone holding that list also sees it empty.
        if (selectedPhotos != null) {
            selectedPhotos.clear();
        }
    }
}
