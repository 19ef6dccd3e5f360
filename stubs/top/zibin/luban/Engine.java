// Stand-in for Luban's Engine (top.zibin.luban): decodes the image subsampled by Luban's size rule and writes it
// again as a JPEG of quality 60 (EXIF rotation is not applied).
package top.zibin.luban;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Engine {
    private final InputStreamProvider srcImg;
    private final File tagImg;

    public Engine(InputStreamProvider srcImg, File tagImg) {
        this.srcImg = srcImg;
        this.tagImg = tagImg;
    }

    public File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = srcImg.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = computeSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = srcImg.open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) throw new IOException("cannot decode " + srcImg.getPath());
        try (FileOutputStream out = new FileOutputStream(tagImg)) {
            // This stub always writes JPEG. Luban writes PNG when its focusAlpha option is set.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            bitmap.recycle();
        }
        return tagImg;
    }

    private static int computeSize(int srcWidth, int srcHeight) {
        srcWidth = srcWidth % 2 == 1 ? srcWidth + 1 : srcWidth;
        srcHeight = srcHeight % 2 == 1 ? srcHeight + 1 : srcHeight;
        int longSide = Math.max(srcWidth, srcHeight);
        int shortSide = Math.min(srcWidth, srcHeight);
        if (longSide <= 0) return 1;
        float scale = (float) shortSide / longSide;
        if (scale <= 1 && scale > 0.5625) {
            // For a long side of exactly 4990, this stub returns 4. Luban's own test needs a long
            // side above 4990 for 4, so 4990 falls through to 4990 / 1280 = 3 there.
            if (longSide < 1664) return 1;
            if (longSide < 4990) return 2;
            if (longSide < 10240) return 4;
            return Math.max(1, longSide / 1280);
        } else if (scale <= 0.5625 && scale > 0.5) {
            return Math.max(1, longSide / 1280);
        }
        return (int) Math.ceil(longSide / (1280.0 / scale));
    }
}
