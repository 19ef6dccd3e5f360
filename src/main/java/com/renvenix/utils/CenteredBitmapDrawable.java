/*
 * Draws a bitmap at its own pixel size, centered in the canvas, whatever scale and translation are
 * already set on the canvas; alpha and color filters are ignored.
 */
package com.renvenix.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class CenteredBitmapDrawable extends Drawable {

    private final Bitmap bitmap;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float[] matrixValues = new float[9];

    private final int width, height;

    /**
     * bitmap must not be null. The resource constructor passes on whatever
     * BitmapFactory.decodeResource returns, which is null for a resource it cannot decode.
     */
    public CenteredBitmapDrawable(Bitmap bitmap) {
        this.height = bitmap.getHeight();
        this.width = bitmap.getWidth();
        this.bitmap = bitmap;
    }

    public CenteredBitmapDrawable(Resources res, @DrawableRes int resId) {
        this(BitmapFactory.decodeResource(res, resId));
    }

    @Override
    public void setAlpha(int alpha) {
        // Ignore
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Ignore
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public int getMinimumHeight() {
        return height;
    }

    @Override
    public int getMinimumWidth() {
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Matrix matrix = canvas.getMatrix();
        matrix.getValues(matrixValues);
        // The bitmap matrix undoes the canvas scale and translation. Take canvas width 300, bitmap
        // width 100, scale 2 and translation 20: the x translation becomes ((300 - 100) / 2 - 20)
        // / 2 = 40 and the scale 0.5. A bitmap point q then maps to 2 * (0.5q + 40) + 20 = q +
        // 100, which centers it at full size. Rotation and skew entries are left unchanged.
        matrixValues[Matrix.MTRANS_X] = ((canvas.getWidth() - width) / 2 - matrixValues[Matrix.MTRANS_X]) / matrixValues[Matrix.MSCALE_X];
        matrixValues[Matrix.MTRANS_Y] = ((canvas.getHeight() - height) / 2 - matrixValues[Matrix.MTRANS_Y]) / matrixValues[Matrix.MSCALE_Y];
        matrixValues[Matrix.MSCALE_X] = 1 / matrixValues[Matrix.MSCALE_X];
        matrixValues[Matrix.MSCALE_Y] = 1 / matrixValues[Matrix.MSCALE_Y];
        matrix.setValues(matrixValues);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
