/*
 * Keeps static state shared across the photo-picking flow: a request code, a callback fragment, a
 * selection cap of five and the current selection. startPhotoSelect stores the request code and
 * selection before launching PhotoSelectActivity, and PhotoScanner later reads selectedPhotos to
 * mark matching photos.
 */
package app.feedback.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.renvenix.feedback.PhotoSelectActivity;
import com.renvenix.feedback.model.PhotoInfo;
import com.renvenix.x431.diag.R;

import app.printer2.ToastUtils2;
import app.feedback.SendDiagnosticLogFragment;

import java.util.ArrayList;
import java.util.List;

public class CurrentFragmentHolder {


    public static int requestCode = 0;

    public static SendDiagnosticLogFragment callback;

    public static int maxSelectCount = 5;

    public static List<PhotoInfo> selectedPhotos;

    public static void clearSelectedPhotos() {
        if (selectedPhotos != null) {
            selectedPhotos.clear();
        }
    }

    public static void startPhotoSelect(View view, Context context, int requestCode, List<PhotoInfo> selectPhotoList) {
        // Without mounted external storage, only a toast is shown, and the stored request code and
        // selection stay unchanged.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils2.showToast(context, context.getString(R.string.empty_sdcard));
            return;
        }
        CurrentFragmentHolder.requestCode = requestCode;
        // A new list each time, so clearing it never empties the caller's list.
        selectedPhotos = new ArrayList<>();
        if (selectPhotoList != null) {
            selectedPhotos.addAll(selectPhotoList);
        }
        Intent intent = new Intent(context, PhotoSelectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
