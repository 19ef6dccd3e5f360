package com.evratix.baseproject.impl.imageloader.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that draws a border (stroke) of the given width in dp and colour around
 * the image.
 */
public class GlideStokeTransform extends BitmapTransformation {
    private final float strokeWidth;
    private final int strokeColor;

    public GlideStokeTransform(Context context, int strokeWidthDp, int strokeColor) {
        this.strokeWidth = strokeWidthDp * context.getResources().getDisplayMetrics().density;
        this.strokeColor = strokeColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        float half = strokeWidth / 2;
        canvas.drawRect(half, half, result.getWidth() - half, result.getHeight() - half, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("GlideStokeTransform" + strokeWidth + strokeColor).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideStokeTransform && ((GlideStokeTransform) o).strokeWidth == strokeWidth
                && ((GlideStokeTransform) o).strokeColor == strokeColor;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(strokeWidth) * 31 + strokeColor;
    }
}
