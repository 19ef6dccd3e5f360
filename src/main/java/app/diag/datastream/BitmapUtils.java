package app.diag.datastream;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Bitmaps as bytes, for the images the PDF report embeds. */
public class BitmapUtils {

    /** The bitmap as PNG bytes (lossless, keeps transparency). */
    public static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
