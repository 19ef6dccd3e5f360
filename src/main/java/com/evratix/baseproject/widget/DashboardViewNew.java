/*
 * Draws a car dashboard on one View: a scaled background bitmap, a ring of tick marks, a speed arc
 * with a moving glow, and text readings for speed, rpm, MIL state, fault code, coolant temperature
 * and battery voltage. Construction scales the background to the screen width, and that scaling
 * also fixes the dial center. initRect then derives every radius from that center, so zoomImg must
 * run before initRect. Callers push readings through setValues, which turns empty strings into "*"
 * and schedules a redraw. onDraw paints the ticks first, then the text, then the arc, all with one
 * shared Paint.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.evratix.baseproject.R;
import com.evratix.common.utils.StringUtils;

/**
 * @describe 新的汽量集合显示
 * 初始化的时候展示默认数据
 */
public class DashboardViewNew extends View {

    private Paint mPaint;
    private RectF mRectFBlock;
    private RectF mRectFSpeed;

    private float centerX;
    private float centerY;

    /**
     * Dial geometry is in degrees, with 0 pointing right and angles growing clockwise. The scale
     * starts at 135 (lower left) and spans 270, ending at 405, which is 45 (lower right).
     */
    private int mStartAngle = 135;
    private int mSweepAngle = 270;

    // 中间的速度值
    private int mSpeedValue = 0;
    private String mSpeedUnit = "mi/h";
    private int mSection = 10;
    private int mMaxValue = 240;
    private int mMinValue = 0;

    // 转速
    private int mRmpValue = 0;
    private String mRmpUnit = "";

    // MIL 指示灯
    private String mDefaultValue = "*";
    /**
     * Text readings start as the "*" placeholder. drawText compares temperature and voltage
     * against it to decide whether to draw a unit beside them.
     */
    private String mMilValue = mDefaultValue;
    private String mMilUnit = "";

    // 故障码
    private String mFaultValue = mDefaultValue;
    private String mFaultUnit = "";

    // 冷却液温度
    private String mTempValue = mDefaultValue;
    private String mTempUnit = "°F";
    private String mTempText = "";

    // 电瓶电压
    private String mValtageValue = mDefaultValue;
    private String mValtageUnit = "V";
    private String mValtageText = "";

    private int screenWidth;
    private int screenHeight;

    private Bitmap mBmpBg;

    private Drawable thumb_double;
    private int[] innerGradient;
    private int[] outSideGradient;

    /**
     * All three radii are derived from centerX in initRect: mSmallRadius for the speed arc,
     * mBigRadius for the tick ring and the labels below it, and mOusideRadius for the rpm, MIL and
     * fault text.
     */
    private float mBigRadius;
    private float mOusideRadius;
    private float mSmallRadius;

    public DashboardViewNew(Context context) {
        super(context);
        initViews();
    }

    public DashboardViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // The screen size must be known before zoomImg, which scales the background to the screen
        // width.
        getAndroiodScreenProperty();// 部分适配需要
        initText();
        // zoomImg also sets centerX and centerY, which initRect reads below.
        mBmpBg = zoomImg(BitmapFactory.decodeResource(getResources(), R.mipmap.bg), screenWidth, screenHeight);
        thumb_double = getResources().getDrawable(R.mipmap.guang);
        mPaint = new Paint();
        initRect();
        // Sweep colors for the speed arc: fully transparent white to nearly opaque white.
        innerGradient = new int[]{Color.argb(0, 255, 255, 255), Color.argb(250, 255, 255, 255)};
    }

    private void initText() {
        mTempText = getResources().getString(R.string.dashboard_temperation);
        mRmpUnit = getResources().getString(R.string.dashborad_rpm);
        mFaultUnit = getResources().getString(R.string.dashborad_fault_code);
        mMilUnit = getResources().getString(R.string.dashborad_mil_state);
        mValtageText = getResources().getString(R.string.dashborad_valtage);

    }

    private void initRect() {
        mRectFSpeed = new RectF();
        // With centerX at 540 px, mSmallRadius is 540*4/9 = 240 px less 2 dp. The speed rect is
        // also lifted 3 dp, so the arc sits slightly above the center.
        mSmallRadius = centerX * 4 / 9 - dp2px(2);
        mRectFSpeed.set(centerX - mSmallRadius, centerY - mSmallRadius - dp2px(3), centerX + mSmallRadius, centerY + mSmallRadius - dp2px(3));

        mRectFBlock = new RectF();
        mBigRadius = centerX * 2 / 3 - getDimenValue(R.dimen.dp_5);
        mRectFBlock.set(centerX - mBigRadius, centerY - mBigRadius, centerX + mBigRadius, centerY + mBigRadius);

        // This is float division: centerX 540 gives about 456.9 px, a ring outside the ticks.
        mOusideRadius = centerX * 11 / 13;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景
        canvas.drawBitmap(mBmpBg, 0, 0, mPaint);

        // 绘制外圈数据的刻度
        initOutsideArc(canvas);

        // Text is drawn between the ticks and the arc. drawText resets the Paint, so the arc
        // method has to set its own stroke, cap and shader afterwards.
        drawText(canvas);

        // 绘制里面弧形指示条
        initInnerArc(canvas);
    }

    private void initOutsideArc(Canvas canvas) {
        mPaint.setColor(getResources().getColor(R.color.dashboard_outside_circle_default));
        mPaint.setAntiAlias(true);

        mPaint.setStrokeWidth(getDimenValue(R.dimen.dp_10));
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setShader(null);

        // Steps of 9 degrees from 135 while below 405 give 30 ticks, each a 3-degree dash with
        // square caps.
        for (int i = mStartAngle; i < (mStartAngle + mSweepAngle); i += 9) {
            canvas.drawArc(mRectFBlock, i, 3, false, mPaint);
        }
    }

    /**
     * Sweep of the speed arc in degrees, recomputed on every draw from mSpeedValue.
     */
    float angle;

    private void initInnerArc(Canvas canvas) {
        mPaint.setColor(getResources().getColor(R.color.point_color));
        mPaint.setStrokeWidth(dp2px(4));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setShader(innerSweepGradient());

        // 0-160 占 216 度，160-240 占其后的 54 度
        if (mSpeedValue > 160) {
            // Integer math: speed 200 gives 40*54/80 + 216 = 243 degrees, and speed 240 gives
            // exactly 270.
            angle = (mSpeedValue - 160) * 54 / 80 + 216;
        } else {
            // Speed 100 gives 100*270/200 = 135 degrees, and speed 160 gives 216, so both branches
            // meet at 160.
            angle = mSpeedValue * 270 / 200;
        }

        // Clamp for speeds past 240: speed 250 gives 90*54/80 = 60, plus 216 is 276, held at 270.
        if (angle > 270) {
            angle = 270;
        }
        canvas.drawArc(mRectFSpeed, mStartAngle, angle, false, mPaint);

        // 绘制小球
        // 绘制移动的小点
        int ballWidth = dp2px(30);
        // The glow is drawn only for a positive sweep, so a speed of 0 shows no ball.
        if (thumb_double != null && angle > 0) {
            // Finds the point at angle + 135 degrees on the small radius and offsets it by half
            // the 30 dp ball, plus 4 dp to the right, to get the ball's top-left corner.
            float x = (float) (centerX + mSmallRadius * Math.cos((angle + mStartAngle) * Math.PI / 180) - ballWidth / 2 + dp2px(4));
            float y = (float) (centerY + mSmallRadius * Math.sin((angle + mStartAngle) * Math.PI / 180) - ballWidth / 2);

            thumb_double.setBounds(0, 0, ballWidth, ballWidth); //需要先设置位置和大小
            // The drawable is bounded at the origin, so the canvas is translated to move it to the
            // arc end.
            canvas.translate(x, y);
            thumb_double.draw(canvas);
        }
    }

    private void drawText(Canvas canvas) {

        // 速度值
        mPaint.setShader(null);
        // reset clears the stroke style, width and shader left by the tick drawing, so each text
        // draw below starts from a default fill Paint.
        mPaint.reset();
        mPaint.setTextSize(dp2px(40));
        mPaint.setColor(getResources().getColor(R.color.white));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mPaint.setAntiAlias(true);
        canvas.drawText(String.valueOf(mSpeedValue), centerX, centerY, mPaint);
        // 速度单位
        mPaint.setTextSize(dp2px(12));
        canvas.drawText(String.valueOf(mSpeedUnit), centerX, centerY + dp2px(18), mPaint);
        // rpm 转速
        mPaint.setTextSize(dp2px(18));
        // The rpm value and unit sit above the top of the outer ring, their baselines 18 dp and 6
        // dp beyond it.
        canvas.drawText(String.valueOf(mRmpValue), centerX, centerY - mOusideRadius - dp2px(18), mPaint);
        mPaint.setTextSize(dp2px(12));
        canvas.drawText(String.valueOf(mRmpUnit), centerX, centerY - mOusideRadius - dp2px(6), mPaint);

        // 画 mil 指示灯
        Path pathMil = new Path();
        RectF rectfMil = new RectF(centerX - mOusideRadius, centerY - mOusideRadius, centerX + mOusideRadius, centerY + mOusideRadius);
        int total = 100;
        int span = 6;
        // Short arc on the outer ring starting at 235 degrees. Its sweep is dp2px(6) read as
        // degrees, so it grows with screen density. The negative vertical offsets place the value
        // 22 dp and the unit 10 dp above this path.
        pathMil.addArc(rectfMil, mStartAngle + total, dp2px(span));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(getResources().getColor(R.color.white));
        mPaint.setTextSize(dp2px(16));
        canvas.drawTextOnPath(String.valueOf(mMilValue), pathMil, 0, dp2px(-22), mPaint);
        mPaint.setTextSize(dp2px(10));
        mPaint.setColor(getResources().getColor(R.color.dashboard_unit_color));
        canvas.drawTextOnPath(String.valueOf(mMilUnit), pathMil, 0, dp2px(-10), mPaint);

        // 画故障码
        Path pathCode = new Path();
        // The fault code uses the same ring at 278 degrees, with a sweep of dp2px(12) degrees and
        // the same offsets as the MIL text.
        pathCode.addArc(rectfMil, mStartAngle + 143, dp2px(span + 6));
        mPaint.setColor(getResources().getColor(R.color.white));
        mPaint.setTextSize(dp2px(16));
        canvas.drawTextOnPath(String.valueOf(mFaultValue), pathCode, 0, dp2px(-22), mPaint);
        mPaint.setTextSize(dp2px(10));
        mPaint.setColor(getResources().getColor(R.color.dashboard_unit_color));
        canvas.drawTextOnPath(String.valueOf(mFaultUnit), pathCode, 0, dp2px(-10), mPaint);

        // 冷却液温度
        mPaint.setTextSize(dp2px(16));
        mPaint.setColor(getResources().getColor(R.color.white));
        // Temperature sits left of center and voltage right of it. Both baselines are 10 dp below
        // the tick ring, with their captions 10 dp lower.
        canvas.drawText(mTempValue, centerX - dp2px(52), centerY + mBigRadius + dp2px(10), mPaint);
        // No unit is drawn beside the "*" placeholder. Otherwise the unit follows the value text,
        // measured at the current 10 dp size, plus 4 dp.
        if (!mTempValue.equalsIgnoreCase(mDefaultValue)) {
            // 温度单位
            mPaint.setTextSize(dp2px(10));
            canvas.drawText(mTempUnit, centerX - dp2px(52) + mPaint.measureText(mTempValue) + dp2px(4), centerY + mBigRadius + dp2px(10), mPaint);
        }
        // 水温
        mPaint.setTextSize(dp2px(10));
        mPaint.setColor(getResources().getColor(R.color.dashboard_unit_color));
        canvas.drawText(mTempText, centerX - dp2px(52), centerY + mBigRadius + dp2px(20), mPaint);
        // 电瓶电压
        mPaint.setTextSize(dp2px(16));
        mPaint.setColor(getResources().getColor(R.color.white));
        canvas.drawText(mValtageValue, centerX + dp2px(50), centerY + mBigRadius + dp2px(10), mPaint);
        // Same rule for voltage, except the unit is pulled 2 dp back toward the value.
        if (!mValtageValue.equalsIgnoreCase(mDefaultValue)) {
            // 伏特
            mPaint.setTextSize(dp2px(10));
            canvas.drawText(mValtageUnit, centerX + dp2px(50) + mPaint.measureText(mValtageValue) - dp2px(2), centerY + mBigRadius + dp2px(10), mPaint);
        }
        mPaint.setTextSize(dp2px(10));
        mPaint.setColor(getResources().getColor(R.color.dashboard_unit_color));
        // 电瓶电压
        canvas.drawText(mValtageText, centerX + dp2px(50), centerY + mBigRadius + dp2px(20), mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // As tall as its drawing: the background, and the coolant and voltage labels (10 dp text, baseline 20 dp below the dial).
        mPaint.setTextSize(dp2px(10));
        // Uses the same baseline as the captions in drawText, plus the descent at that text size,
        // rounded up to whole pixels.
        int bottom = (int) Math.ceil(centerY + mBigRadius + dp2px(20) + mPaint.descent());
        // Width comes from super.onMeasure, and resolveSize honours an exact or at-most height
        // from the parent.
        setMeasuredDimension(getMeasuredWidth(), resolveSize(Math.max(mBmpBg.getHeight(), bottom), heightMeasureSpec));
    }

    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // Both axes use the width ratio, so newHeight is never used and the aspect ratio is kept.
        // For example, a 540 px wide image on a 1080 px screen is scaled by 2 each way.
        matrix.postScale(scaleWidth, scaleWidth);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        // The dial center is the middle of the scaled bitmap, nudged half a dp left and down by
        // the dp_13 dimension. dp2px truncates, so the half-dp shift is 1 px at density 3 and 0 px
        // at density 1.
        centerX = newbm.getWidth() / 2 - dp2px(0.5f);
        centerY = newbm.getHeight() / 2 + getResources().getDimension(R.dimen.dp_13);
        return newbm;
    }

    /**
     * 获取手机的分辨率
     */
    public void getAndroiodScreenProperty() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        screenWidth = dm.widthPixels;// 获取分辨率宽度
        screenHeight = dm.heightPixels;
        float density = dm.density;// 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        int densityDPI = dm.densityDpi;// 屏幕密度（每寸像素：120/160/240/320）

    }

    /**
     * 将dp转化为px
     */
    private int dp2px(float dp) {
        // Uses the system display metrics and truncates toward zero, so fractions of a pixel are
        // dropped.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 将sp转化为px
     */
    private int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, Resources.getSystem().getDisplayMetrics());
    }

    private float getDimenValue(int resId) {
        return getResources().getDimension(resId);
    }

    private SweepGradient innerSweepGradient() {
        // 第一个参数是中心 x,y 坐标
        // 第二个参数是使用的颜色值
        // 第三个参数是每个值的占比，取值 0~1
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY, innerGradient,
                new float[]{0, 360});

        Matrix matrix = new Matrix();
        // Rotates the gradient by 134 degrees about the dial center, so its start sits one degree
        // before the arc start.
        matrix.setRotate(mStartAngle - 1, centerX, centerY);
        sweepGradient.setLocalMatrix(matrix);
        return sweepGradient;
    }

    /**
     * 设置单位
     */
    public void setUnit(String speedUnit, String rpmUnit, String valtageUnit, String tempUnit) {
        // An empty unit keeps the current one. The change appears on the next draw, because no
        // redraw is requested here.
        if (!StringUtils.isEmpty(speedUnit)) {
            mSpeedUnit = speedUnit;
        }
        if (!StringUtils.isEmpty(rpmUnit)) {
            mRmpUnit = rpmUnit;
        }
        if (!StringUtils.isEmpty(valtageUnit)) {
            mValtageUnit = valtageUnit;
        }
        if (!StringUtils.isEmpty(tempUnit)) {
            mTempUnit = tempUnit;
        }
    }

    /**
     * 设置数值，空字符串显示为默认值
     */
    public void setValues(int speedValue, int rpmValue, String milValue, String faultValue, String valtageValue, String tempValue) {
        // Speed and rpm are drawn as given, and the speed also drives the arc angle in
        // initInnerArc.
        mSpeedValue = speedValue;
        mRmpValue = rpmValue;

        if (StringUtils.isEmpty(milValue)) {
            mMilValue = mDefaultValue;
        } else {
            mMilValue = milValue;
        }
        if (StringUtils.isEmpty(faultValue)) {
            mFaultValue = mDefaultValue;
        } else {
            mFaultValue = faultValue;
        }
        if (StringUtils.isEmpty(valtageValue)) {
            mValtageValue = mDefaultValue;
        } else {
            mValtageValue = valtageValue;
        }
        if (StringUtils.isEmpty(tempValue)) {
            mTempValue = mDefaultValue;
        } else {
            mTempValue = tempValue;
        }
        // postInvalidate schedules the redraw from any thread, so readings can be pushed from a
        // background thread.
        postInvalidate();
    }
}
