/*
 * Draws a bitmap at its own pixel size, centred in the canvas, by undoing the canvas's current
 * scale and offset instead of stretching it to bounds. The bitmap's size is read once and reported
 * as the minimum width and height. Alpha and colour filter calls have no effect.
 */
package app.lorvilix;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;

public class CenteredBitmapDrawable extends Drawable {
  private final Bitmap bitmap;

  /**
   * Flag 1 is Paint.ANTI_ALIAS_FLAG.
   */
  private final Paint paint = new Paint(1);
  private final float[] matrixValues = new float[9];
  private final int width;
  private final int height;

  /**
   * BitmapFactory.decodeResource returns null when the resource cannot be decoded, and the other
   * constructor then throws on getHeight.
   */
  public CenteredBitmapDrawable(Resources resources, @DrawableRes int resId) {
    this(BitmapFactory.decodeResource(resources, resId));
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    Matrix matrix = canvas.getMatrix();
    matrix.getValues(matrixValues);
    // Solves for an offset that, after the canvas matrix is applied, centres the bitmap. The
    // halving is integer division. Example: canvas width 200, bitmap 100, offset 20 and scale 2
    // give (50-20)/2 = 15, so the left edge lands at 20 + 2*15 = 50.
    matrixValues[Matrix.MTRANS_X] =
        ((canvas.getWidth() - width) / 2 - matrixValues[Matrix.MTRANS_X])
            / matrixValues[Matrix.MSCALE_X];
    matrixValues[Matrix.MTRANS_Y] =
        ((canvas.getHeight() - height) / 2 - matrixValues[Matrix.MTRANS_Y])
            / matrixValues[Matrix.MSCALE_Y];
    // The inverse scale cancels the canvas scale so the bitmap keeps its pixel size. A zero scale
    // yields infinity here.
    matrixValues[Matrix.MSCALE_X] = 1 / matrixValues[Matrix.MSCALE_X];
    matrixValues[Matrix.MSCALE_Y] = 1 / matrixValues[Matrix.MSCALE_Y];
    matrix.setValues(matrixValues);
    canvas.drawBitmap(bitmap, matrix, paint);
  }

  @Override
  public void setAlpha(int alpha) {}

  @Override
  public void setColorFilter(ColorFilter colorFilter) {}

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

  public CenteredBitmapDrawable(Bitmap bitmap) {
    this.height = bitmap.getHeight();
    this.width = bitmap.getWidth();
    this.bitmap = bitmap;
  }
}
