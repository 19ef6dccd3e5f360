/*
 * Draws a horizontal progress bar from two bitmaps. A background bitmap is stretched across the
 * view, and a fill bitmap is stretched over a left part whose width follows the progress value.
 * Both bitmaps are decoded once at construction. onMeasure stores the width that onDraw uses, and
 * setProcess stores a new value and requests a redraw.
 */
package com.evratix.thinksnsplus.widget.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenrerix.video.R;

public class ShadowProgressView extends View {

    private Bitmap mBitmapProcess;
    private Bitmap mBitmapBg;
    private Paint mPaint;
    public int mWidth;
    public int mHeight;
    private Context mContext;
    private int process = 0;
    /**
     * Divisor for the fill width in onDraw; nothing here changes it from 100.
     */
    private int mMax = 100;

    /**
     * 只能在java中使用
     * @param context
     */
    public ShadowProgressView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    /**
     * 可以在xml中使用
     * @param context
     * @param attrs
     */
    public ShadowProgressView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    private void initViews() {
        mPaint = new Paint();
        mBitmapProcess = BitmapFactory.decodeResource(getResources(), R.mipmap.check_jindutiao_neirong);
        mBitmapBg = BitmapFactory.decodeResource(getResources(), R.mipmap.check_jindutiao_bg);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect1 = new Rect(0, 0,mWidth, getHeight());
        canvas.drawBitmap(mBitmapBg, null, rect1, mPaint);
        // The fill width is mWidth*process*10/mMax in integer math. With mWidth 300 and mMax 100,
        // process 5 gives 300*5*10/100 = 150, which is half the bar, and process 10 fills it.
        int width = (mWidth*process*10)/mMax;
        Log.e("shadowdev", "getWidth()="+mWidth+" ,width="+width);
        Rect rect2 = new Rect(0, 0,width, getHeight());
        canvas.drawBitmap(mBitmapProcess, null, rect2, mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width comes from the spec size, not the final measured size, and it sets the
        // background's right edge in onDraw.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setProcess(int process) {
        this.process = process;
        invalidate();
    }
}
