/*
 * Drops the top rows of a screenshot bitmap: the height_base dimension plus the visible frame's
 * top inset, less 10 pixels.
 */
package app.diag.datastream;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.renvenix.x431.diag.R;

/**
 * 截图工具类
 */
public class ScreenshotCropper {

    public static Bitmap cropBelowStatusBar(Bitmap originalBitmap,Activity activity) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) width) / width;
        float scaleHeight = ((float) height) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);


        int barHeight = (int) activity.getResources().getDimension(R.dimen.height_base);
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // For example, height_base of 48 px and a frame top of 24 give y = 62, keeping rows 62 to
        // the bottom; y must be at least 0 and below height, or createBitmap throws
        // IllegalArgumentException.
        int y = barHeight + rect.top - 10;

        return Bitmap.createBitmap(originalBitmap, 0, y, width, height - y, matrix, true);
    }

}
