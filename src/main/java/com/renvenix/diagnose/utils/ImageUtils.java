package com.renvenix.diagnose.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Bitmaps of the photos the diagnosis uploads (e.g. the licence plate). */
public class ImageUtils {

    /** The image of a file; null when it cannot be decoded. */
    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** The bitmap scaled down so that its longer side is at most maxSize pixels (unchanged size when smaller). */
    public static Bitmap resizeBitmap(Bitmap bitmap, int maxSize) {
        float scale = Math.min(1f, (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
