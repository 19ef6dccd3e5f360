/*
 * Cuts the status bar and title bar off the top of a screenshot bitmap, using the activity's
 * visible window frame and a dimension resource.
 */
package com.renvenix.diagnose.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.renvenix.x431.diag.R;

/**
 * 截屏裁剪工具类
 * 用于裁剪截屏，去除标题栏部分
 */
public class ScreenshotCropper {

    /**
     * 裁剪截屏，去除标题栏部分
     *
     * @param bitmap 原始截屏位图
     * @param activity 当前Activity
     * @return 裁剪后的位图（不包含标题栏）
     */
    public static Bitmap cropBelowTitleBar(Bitmap bitmap, Activity activity) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Both scale factors are 1, so the matrix leaves the size unchanged.
        matrix.postScale((float) width / width, (float) height / height);

        // 获取标题栏的高度
        int titleBarHeight = (int) activity.getResources().getDimension(R.dimen.height_base);

        // 获取状态栏高度
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // rect.top of the visible frame is used as the status bar height. With a 24 px status bar
        // and a 48 px title bar, top below is 24 + 48 - 10 = 62 and the crop keeps height - 62
        // rows. top must stay within 0 to height - 1, or createBitmap throws
        // IllegalArgumentException.
        int statusBarHeight = rect.top;

        // 计算实际裁剪的起始Y坐标（比状态栏加标题栏的高度少10像素）
        int top = statusBarHeight + titleBarHeight - 10;

        // 裁剪位图，从top开始到height结束，这样就去掉了上面的标题栏部分
        Bitmap cropBitmap = Bitmap.createBitmap(bitmap, 0, top, width, height - top, matrix, true);
        return cropBitmap;
    }
}
