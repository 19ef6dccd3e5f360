package com.evratix.baseproject.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;

import com.evratix.common.utils.MLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares what a screen shows through the system share sheet.
 */
public class SystemShareUtil {
    private static final String TAG = "SystemShareUtil";

    /** Offers text (a link) to the apps that take plain text (ACTION_SEND), in a chooser titled title. */
    public static void shareText(Activity activity, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Draws the activity's window into a PNG in the app's (external) cache and offers it to the apps that take
     * an image (ACTION_SEND). The file is passed as a file URI, as SystemShareActivity's shares are.
     */
    public static void shareeScreenShot(Activity activity) {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            MLog.e(TAG, "screenshot not saved: " + e);
            return;
        } finally {
            bitmap.recycle();
        }
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
