/*
 * Copies a loaded bitmap, at its own size, onto an ARGB_8888 bitmap from Glide's pool and draws a
 * rectangular border over its edges. The stroke width is turned from dp into pixels once, in the
 * constructor, so instances built at different screen densities count as different
 * transformations. equals, hashCode and the disk-cache key are all built from the pixel width and
 * the colour, which lets Glide's caches tell results with different borders apart.
 */
package com.evratix.baseproject.impl.imageloader.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that draws a border (stroke) of the given width in dp and colour around the image.
 */
public class GlideStokeTransform extends BitmapTransformation {
    /**
     * Mixed into hashCode and the disk-cache key so they differ from those of other
     * transformations that happen to carry the same numbers.
     */
    private static final String ID = "com.evratix.baseproject.impl.imageloader.glide.transformation.GlideStokeTransform";

    private final float strokeWidth;
    private final int strokeColor;

    public GlideStokeTransform(Context context, int strokeWidthDp, int strokeColor) {
        // Example: 2 dp at density 3.0 gives a 6.0 px stroke.
        this.strokeWidth = strokeWidthDp * context.getResources().getDisplayMetrics().density;
        this.strokeColor = strokeColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight play no part here: the result always has the source bitmap's
        // width and height.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        // A stroke is centred on its path, so insetting the rectangle by half the width keeps the
        // whole border inside the bitmap. With a 6 px stroke the rectangle starts at 3 px, and the
        // border covers pixels 0 to 6.
        float half = strokeWidth / 2;
        canvas.drawRect(half, half, toTransform.getWidth() - half, toTransform.getHeight() - half, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideStokeTransform && ((GlideStokeTransform) o).strokeWidth == strokeWidth
                && ((GlideStokeTransform) o).strokeColor == strokeColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + 31 * Float.floatToIntBits(strokeWidth) + strokeColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + strokeWidth + strokeColor).getBytes(Charset.forName("UTF-8")));
    }
}
