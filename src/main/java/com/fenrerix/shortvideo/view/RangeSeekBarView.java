/*
 * Draws a two-handle range picker over a strip of video frames and lets the user drag the handles
 * by touch. Each draw shades the strip outside the handles, paints the handle bitmaps, joins them
 * with top and bottom border bars and writes the start and end time labels. A touch picks a handle
 * on down, then moves it on each move while clamping it to a minimum gap from the other handle and
 * to the strip limits. Drag start, movement and stop are reported to all registered
 * OnRangeChangeListener instances. Each handle's value is kept equal to its pixel position by
 * refreshThumb and refreshThumbValue.
 */
package com.fenrerix.shortvideo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerix.shortvideo.listener.OnRangeChangeListener;
import com.fenrerix.shortvideo.recordcore.RecordDataManager;
import com.fenrerix.shortvideo.utils.DensityUtils;
import com.fenrerix.shortvideo.utils.TimeFormatter;
import com.fenrerix.video.R;

import java.util.ArrayList;
import java.util.List;

public class RangeSeekBarView extends View {
    private static final String TAG = "RangeSeekBarView";

    /**
     * bar顶部的y坐标（15dp）
     */
    private static final int barTop = DensityUtils.dp2px(15);
    /**
     * 时间文字基线的y坐标
     */
    private static final int textBaseline = DensityUtils.dp2px(10);
    /**
     * 右侧裁剪手柄可移动的最大x坐标：屏幕宽度 - 12dp
     */
    private static final int maxX = DensityUtils.getScreenWidth() - DensityUtils.dp2px(12);

    /**
     * 外部区域的背景 Paint - 中间裁剪区域外部遮罩背景
     */
    private final Paint shadowPaint;
    /**
     * 中间裁剪区域边线Paint
     */
    private final Paint linePaint;
    /**
     * Both text paints get the same size, colour and stroke in init() and differ only in
     * alignment.
     */
    private final Paint startTextPaint;
    private final Paint endTextPaint;

    /**
     * 中间裁剪区域边线框的 Paint
     */
    private final Paint selectedPaint;

    /**
     * 两侧裁剪手柄宽度
     */
    private float thumbWidth;
    /**
     * 两侧裁剪手柄高度
     */
    private float thumbHeight;
    /**
     * 左右裁剪手柄之间的初始距离
     * thumbs2.get(1).getPos() - thumbs2.get(0).getPos()
     */
    private float minGap;

    /**
     * 上下边框相对左侧裁剪手柄的x偏移
     */
    private int leftPad = DensityUtils.dp2px(6);

    /**
     * 时间提示文字与左右裁剪手柄的左边距
     */
    private int textPadding = DensityUtils.dp2px(6);

    /**
     * 右侧裁剪手柄及上下边框的x偏移
     */
    private int thumbInset;

    /**
     * 右侧遮罩区域的x偏移
     */
    private int handleOffset;

    /**
     * 两侧裁剪手柄
     */
    private List<Thumb> thumbs2;
    /**
     * 手指点击位置
     * 左侧裁剪手柄点击，则为0； 右侧裁剪手柄点击为1； 未点中为 -1
     */
    private int pressedIndex;

    /**
     * 开始时间与结束时间
     */
    private long startTime;
    private long endTime;

    /**
     * 范围变化监听
     */
    private List<OnRangeChangeListener> listeners;

    /**
     * Height of the frame strip, read from a dimension resource; shading spans barTop to barTop +
     * frameHeight, while borders and handle bitmaps reach 2dp beyond both edges.
     */
    private int frameHeight;
    private int measuredWidth;
    private float minX; // 需要初始化为 0
    // 要进行裁剪的视频画面总长度（以像素值表示）
    private long duration;

    /**
     * Divisor in timeToPixel; it stays 0 until setTotalDuration, so it must be set before a drag
     * reaches the minimum-gap checks.
     */
    private int frameCount; // 视频帧总数

    /**
     * Set after the first drawRangeBackground pass, so handle bitmaps are rescaled to the strip
     * height once rather than on every draw.
     */
    private boolean bitmapsScaled;


    /**
     * The paints are created before init() because init() only configures them; pressedIndex
     * starts at 0, so a setTotalDuration call before any touch reports the left handle.
     */
    public RangeSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startTime = 0;
        endTime = 0;
        selectedPaint = new Paint();
        shadowPaint = new Paint();
        linePaint = new Paint();
        startTextPaint = new Paint();
        endTextPaint = new Paint();
        pressedIndex = 0;
        thumbInset = DensityUtils.dp2px(3);
        handleOffset = DensityUtils.dp2px(5);
        init();
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化左右裁剪手柄，外部遮罩层，中间矩形框
     */
    private void init() {
        thumbs2 = Thumb.initThumbs(getResources());
        // thumbWidth is taken once here and is not recomputed when drawRangeBackground later
        // rescales the handle bitmaps.
        thumbWidth = Thumb.getThumbWidth(thumbs2);
        thumbHeight = Thumb.getThumbHeight(thumbs2);

        frameHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.frames_video_height);

        setFocusable(true);
        setFocusableInTouchMode(true);

        int bgColor = getContext().getResources().getColor(R.color.top_bottom);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(bgColor);

        int shadowColor = getContext().getResources().getColor(R.color.shadow_color);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(shadowColor);

        int lineColor = getContext().getResources().getColor(R.color.line_color);
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        // setAlpha comes after setColor because setColor replaces the alpha with the colour's own.
        linePaint.setAlpha(200);

        startTextPaint.setStrokeWidth(3);
        startTextPaint.setARGB(255, 51, 51, 51);
        // Text size is in raw pixels, unlike the dp-based offsets above.
        startTextPaint.setTextSize(28);
        startTextPaint.setAntiAlias(true);
        startTextPaint.setColor(Color.parseColor("#444444"));
        startTextPaint.setTextAlign(Paint.Align.LEFT);

        endTextPaint.setStrokeWidth(3);
        endTextPaint.setARGB(255, 51, 51, 51);
        endTextPaint.setTextSize(28);
        endTextPaint.setAntiAlias(true);
        endTextPaint.setColor(Color.parseColor("#444444"));
        endTextPaint.setTextAlign(Paint.Align.RIGHT);
    }


    /**
     * 设置视频帧总数与视频画面总长度
     *
     * @param count
     * @param duration
     */
    public void setTotalDuration(int count, long duration) {
        // Stores the two values timeToPixel needs, then fires onThumbChanged for pressedIndex with
        // that handle's current value; handles are neither moved nor redrawn.
        frameCount = count;
        this.duration = duration;
        notifyThumbChanged(this, pressedIndex, getThumbValue(pressedIndex));
    }

    public void refreshThumbs() {
        // The current spacing becomes the widest gap pullOtherThumb allows while dragging: with
        // handles at 100 and 400, minGap is 300. Both values are then sent as drag stops so
        // listeners start from the current range.
        minGap = thumbs2.get(1).getPos() - thumbs2.get(0).getPos();
        notifyDragEnd(this, 0, thumbs2.get(0).getValue());
        notifyDragEnd(this, 1, thumbs2.get(1).getValue());
    }

    public void setTimeRange(long startTime, long endTime) {
        // Both times are divided by 1000 with integer division before storage (15999 becomes 15);
        // drawTimeLabels formats these stored values, and dragging never changes them.
        this.startTime = startTime / 1000;
        this.endTime = endTime / 1000;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth() + ((int) thumbWidth);
        width = resolveSizeAndState(width, widthMeasureSpec, 1);
        // Height stacks padding, the frame strip, barTop and two 2dp borders on each side: with
        // frameHeight 50dp and barTop 15dp that is 50 + 4 + 15 + 4 = 73dp plus padding. Width asks
        // only for padding plus one handle width and leaves the rest to the parent's spec.
        int height = (((getPaddingBottom() + getPaddingTop()) + frameHeight) + (DensityUtils.dp2px(2) * 2))
                + barTop + (DensityUtils.dp2px(2) * 2);
        height = resolveSizeAndState(height, heightMeasureSpec, 1);
        measuredWidth = width;
        setMeasuredDimension(width, height); //数值4是因为边框是由两个宽度各为2dp的内外框组成
        // The left drag limit is reset on every measure pass.
        minX = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Order matters: each step paints over the previous one, so handles sit above the shading
        // and labels above everything.
        drawRangeBackground(canvas);
        drawThumbs(canvas);
        drawBorders(canvas);
        drawTimeLabels(canvas);
    }

    private void drawRangeBackground(Canvas canvas) {
        // The left handle (index 0) shades from half a handle width to its position plus half a
        // handle width, only once it is past minX. The right handle shades from its position plus
        // handleOffset to the smaller of duration and maxX, plus handleOffset: with duration 600
        // and maxX 1000 the shadow ends at 600 + handleOffset.
        if (!thumbs2.isEmpty()) {
            for (Thumb thumb : thumbs2) {
                if (thumb.getIndex() == 0) {
                    float x = thumb.getPos();

                    Rect rect;
                    if (x > minX) {
                        // 左侧覆盖阴影(裁剪区域外)
                        rect = new Rect((int) thumbWidth / 2, barTop, (int) (x + thumbWidth / 2), frameHeight + barTop);
                        canvas.drawRect(rect, shadowPaint);
                    }
                } else {
                    float x = thumb.getPos() + handleOffset;

                    Rect rect = null;
                    //判断视频是否可满足裁剪需求，如果duration < maxX，则右侧间隔缩小
                    if (duration < maxX) {
                        rect = new Rect((int) x, barTop, (int) duration + handleOffset, frameHeight + barTop);
                    } else if (duration >= maxX) {
                        rect = new Rect((int) x, barTop, maxX + handleOffset, frameHeight + barTop);
                    }

                    if (rect != null) {
                        canvas.drawRect(rect, shadowPaint);
                    }
                }

                if (!bitmapsScaled) {
                    Bitmap bmp = thumb.getBitmap();
                    int outHeight = (DensityUtils.dp2px(2) * 2) + frameHeight;
                    // Bitmaps are scaled to the strip height plus both 2dp borders, keeping aspect
                    // with integer math: a 30×120 bitmap with outHeight 154 becomes 38×154 (30 ×
                    // 154 / 120 = 38.5, truncated).
                    int outWidth = (outHeight * bmp.getWidth()) / bmp.getHeight();
                    bmp = Bitmap.createScaledBitmap(bmp, outWidth, outHeight, false);
                    thumb.setBitmap(bmp);
                }
            }
            bitmapsScaled = true;
        }
    }

    private void drawThumbs(Canvas canvas) {
        if (!thumbs2.isEmpty()) {
            for (Thumb thumb : thumbs2) {
                Bitmap bmp;
                float x;
                if (thumb.getIndex() == 0) {
                    bmp = thumb.getBitmap();
                    // The left bitmap is shifted right by the left padding and the right one left
                    // by the right padding plus thumbInset; drawing from barTop - 2dp with a
                    // bitmap frameHeight + 4dp tall lets each handle cover both border bars
                    // vertically.
                    x = thumb.getPos() + getPaddingLeft();
                } else {
                    bmp = thumb.getBitmap();
                    x = thumb.getPos() - (getPaddingRight() + thumbInset);
                }
                canvas.drawBitmap(bmp, x, barTop - DensityUtils.dp2px(2), null);
            }
        }
    }

    /**
     * 绘制矩形的前提条件是需要确定四个顶点，如果要确定左上角和右下角坐标，必须考虑两侧边框的宽度对视频剪辑的实际影响！
     *
     * @param canvas
     */
    private void drawBorders(Canvas canvas) {
        // Each bar is 4dp tall, centred on the strip's top or bottom edge, and runs from leftPad
        // past the left handle to thumbInset past the right handle, less the left padding.
        int topLeftX = (int) getThumbs().get(0).getPos() + leftPad;
        int topLeftY = (int) barTop - DensityUtils.dp2px(2);
        int bottomRightX = (int) (getThumbs().get(1).getPos() - getPaddingLeft() + thumbInset);
        int bottomRightY = barTop + DensityUtils.dp2px(2);
        Rect rect = new Rect(topLeftX, topLeftY, bottomRightX, bottomRightY);
        canvas.drawRect(rect, selectedPaint); //画上边

        int topLeftX2 = (int) (getThumbs().get(0).getPos() + leftPad);
        int topLeftY2 = frameHeight + barTop - DensityUtils.dp2px(2);
        int bottomRightX2 = (int) (getThumbs().get(1).getPos() - getPaddingLeft() + thumbInset);
        int bottomRightY2 = frameHeight + barTop + DensityUtils.dp2px(2);
        Rect rect2 = new Rect(topLeftX2, topLeftY2, bottomRightX2, bottomRightY2);
        canvas.drawRect(rect2, selectedPaint); //画下边
    }


    /**
     * 绘制时间戳文本
     *
     * @param canvas
     */
    private void drawTimeLabels(Canvas canvas) {
        String start = TimeFormatter.format(startTime);
        String end = TimeFormatter.format(endTime);
        // Labels follow the handle positions, each shifted by textPadding, on a fixed baseline
        // above the strip.
        canvas.drawText(start, getThumbs().get(0).getPos() + textPadding, textBaseline, startTextPaint);
        // 结束时间右对齐绘制，x坐标为文本的右端
        canvas.drawText(end, getThumbs().get(1).getPos() + textPadding, textBaseline, endTextPaint);
    }


    /**
     * 处理裁剪手柄的按下、拖动与抬起
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 获取触摸点的X坐标
        float x = event.getX();
        // 获取触摸点的Y坐标
        float y = event.getY();
        // getAction() is compared unmasked, so multi-touch pointer actions match no case and
        // return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // When no handle is hit, the break leads to returning false for the down, so the
                // framework stops sending the rest of that gesture here.
                pressedIndex = getThumbIndexAt(x);
                if (pressedIndex == -1) break;

                Thumb placeHolder = thumbs2.get(pressedIndex);
                // The down point is the reference for the first move's diffX.
                placeHolder.setLastTouchX(x); // down点
                placeHolder.setLastTouchY(y); // down点

                notifyDragStart(this, pressedIndex, placeHolder.getValue());
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedIndex == -1) break;
                Thumb placeHolder2 = thumbs2.get(pressedIndex);


                notifyDragEnd(this, pressedIndex, placeHolder2.getValue());
                return true;
            case MotionEvent.ACTION_MOVE:
                // diffX is measured from the last touch that moved the handle freely; clamped
                // moves do not update lastTouchX, so the offset keeps growing from that point
                // until the finger comes back into range.
                Thumb thumb = thumbs2.get(pressedIndex); //当前移动的裁剪手柄
                Thumb otherThumb = thumbs2.get(pressedIndex == 0 ? 1 : 0); //相反方向的裁剪手柄
                float diffX = x - thumb.getLastTouchX(); //滑动偏移量 :移动+，停止0，移动-
                float modifyX = thumb.getPos() + diffX; //修正 偏移值

                // The left handle stops when it would come within one handle width plus the
                // minimum duration in pixels of the right handle; at or below minX it snaps to
                // minX; otherwise it moves, possibly pulling the right handle along.
                if (pressedIndex == 0) {
                    // 默认时间最小间隔：
                    if (modifyX >= otherThumb.getPos() - thumb.getWidth() - timeToPixel(RecordDataManager.getInstance().getMinDuration())) {
                        //滑动拖拽碾压，直接吸附在最小间隔位置
                        thumb.setPos(otherThumb.getPos() - timeToPixel(RecordDataManager.getInstance().getMinDuration()));
                    } else if (modifyX <= minX) {
                        //滑动拖拽出界，直接吸附到初始位置
                        thumb.setPos(minX);
                    } else {
                        pullOtherThumb(thumb, otherThumb, diffX, true);
                        thumb.setPos(thumb.getPos() + diffX);
                        thumb.setLastTouchX(x);
                        thumb.setLastTouchY(y);
                    }
                } else {
                    // The right handle mirrors this: it snaps to the left handle's position plus a
                    // handle width and the minimum duration, and at the right end it stops at maxX
                    // when duration is at least maxX, else at duration.
                    if (modifyX <= otherThumb.getPos() + otherThumb.getWidth() + timeToPixel(RecordDataManager.getInstance().getMinDuration())) {
                        //滑动拖拽碾压，直接吸附在最小间隔位置
                        thumb.setPos(otherThumb.getPos() + thumb.getWidth() + timeToPixel(RecordDataManager.getInstance().getMinDuration()));
                    } else if (modifyX >= maxX && duration >= maxX) {
                        //滑动拖拽出界，直接吸附到边界位置
                        thumb.setPos(maxX);
                    } else if (modifyX >= duration) {
                        //滑动拖拽出界，直接吸附到边界位置
                        thumb.setPos(duration);
                    } else {
                        pullOtherThumb(otherThumb, thumb, diffX, false);
                        thumb.setPos(thumb.getPos() + diffX);
                        thumb.setLastTouchX(x);
                        thumb.setLastTouchY(y);
                    }
                }
                // Routing the final position through moveThumb keeps the value and the
                // onThumbMoved callback in step with every move, clamped or not.
                moveThumb(pressedIndex, thumb.getPos());
                invalidate();
                return true;
        }
        return false;
    }

    /**
     * 将时长换算成时间轴上的像素长度
     */
    private long timeToPixel(long time) {
        // Scales by duration/frameCount with the multiplication first to keep integer precision:
        // time 3 with duration 600 and frameCount 30 gives 60 pixels.
        return (time * duration) / frameCount;
    }

    /**
     * 两侧手柄间距超过 minGap 时，带动另一侧手柄跟随移动
     *
     * @param pressedThumb：左侧Thumb
     * @param otherThumb：右侧Thumb
     * @param xOffset：MotionEvent事件的移动距离
     * @param     pressToLeft：true表示拖动的是左侧手柄
     */
    private void pullOtherThumb(Thumb pressedThumb, Thumb otherThumb, float xOffset, boolean pressToLeft) {
        // Both call sites pass the left handle first, so pressedThumb is the left handle and
        // otherThumb the right. Only outward moves widen the gap: with minGap 300 and handles at
        // 100 and 400, dragging left by -20 gives gap 320 and the right handle goes to 380;
        // dragging right by +20 gives gap 320 and the left handle goes to 120. The dragged handle
        // itself is moved afterwards in onTouchEvent.
        if (pressToLeft && xOffset < 0) {
            float gap = otherThumb.getPos() - (pressedThumb.getPos() + xOffset);
            if (gap > minGap) {
                //拖动左侧裁剪手柄，间距过大时带动右侧裁剪手柄
                otherThumb.setPos(pressedThumb.getPos() + xOffset + minGap);
                moveThumb(1, otherThumb.getPos());
            }
        } else if (! pressToLeft && xOffset > 0) {
            float gap = otherThumb.getPos() + xOffset - pressedThumb.getPos();
            if (gap > minGap) {
                //拖动右侧裁剪手柄，间距过大时带动左侧裁剪手柄
                pressedThumb.setPos(otherThumb.getPos() + xOffset - minGap);
                moveThumb(0, pressedThumb.getPos());
            }
        }
    }

    private void refreshThumb(int index) {
        // Copies the pixel position into the value unchanged and reports it through onThumbMoved;
        // out-of-range indexes are ignored.
        if (index < thumbs2.size() && ! thumbs2.isEmpty()) {
            Thumb thumb = thumbs2.get(index);
            float value = thumb.getPos();
            thumb.setValue(adjustThumbValue(index, value));
            notifyThumbMoved(this, index, thumb.getValue());
        }
    }

    /**
     * 根据手柄数值修正其位置
     *
     * @param index
     */
    private void refreshThumbValue(int index) {
        // Inverse of refreshThumb: the position becomes the stored value, with no listener call.
        if (index < thumbs2.size() && ! thumbs2.isEmpty()) {
            Thumb thumb = thumbs2.get(index);
            float value = thumb.getValue();
            thumb.setPos(adjustThumbOffset(index, value));
        }
    }

    /**
     * Returns its input, so a handle's value is its pixel position.
     */
    private float adjustThumbValue(int thumbIndex, float value) {
        return value;
    }

    private float adjustThumbOffset(int thumbIndex, float offset) {
        // Both branches return the offset unchanged.
        if (thumbIndex == 0) {
            return offset - 0f;
        }
        return 0f + offset;
    }

    private float getThumbValue(int index) {
        return thumbs2.get(index).getValue();
    }


    /**
     * 设置裁剪手柄数值并刷新其位置
     *
     * @param index
     * @param value
     */
    public void setThumbPosition(int index, float value) {
        // Sets value and position together and redraws, without telling listeners.
        thumbs2.get(index).setValue(value);
        refreshThumbValue(index);
        invalidate();
    }

    private void moveThumb(int index, float value) {
        thumbs2.get(index).setPos(value);
        refreshThumb(index);
        invalidate();
    }

    /**
     * 返回触摸点所在裁剪手柄的索引，没有则为 -1
     *
     * @param touchX
     */
    private int getThumbIndexAt(float touchX) {
        // The hit area is [pos, pos + thumbWidth]; the loop does not stop early, so where both
        // areas overlap the right handle wins. onTouchEvent uses the result as a list position, so
        // each handle's index must equal its place in thumbs2.
        int index = -1;
        if (! thumbs2.isEmpty()) {
            for (int i = 0; i < thumbs2.size(); i++) {
                float x = thumbs2.get(i).getPos() + thumbWidth;
                if (touchX >= thumbs2.get(i).getPos() && touchX <= x) {
                    index = thumbs2.get(i).getIndex();
                }
            }
        }
        return index;
    }

    /**
     * 获取左右裁剪手柄
     *
     * @return
     */
    private List<Thumb> getThumbs() {
        return thumbs2;
    }

    public void addOnRangeChangeListener(OnRangeChangeListener listener) {
        // The list is created on the first add; adding the same listener twice makes it receive
        // every event twice.
        if (listeners == null)
            listeners = new ArrayList<OnRangeChangeListener>();
        listeners.add(listener);
    }

    /**
     * 通知监听者裁剪手柄数值变化
     *
     * @param rangeSeek
     * @param thumbIndex
     * @param value
     */
    private void notifyThumbChanged(RangeSeekBarView rangeSeek, int thumbIndex, float value) {
        // Fired only from setTotalDuration.
        if (listeners != null) {
            for (OnRangeChangeListener listener : listeners) {
                listener.onThumbChanged(rangeSeek, thumbIndex, value);
            }
        }
    }

    /**
     * 通知监听者裁剪手柄被移动
     *
     * @param rangeSeek
     * @param thumbIndex
     * @param value
     */
    private void notifyThumbMoved(RangeSeekBarView rangeSeek, int thumbIndex, float value) {
        // Fired for every position change routed through moveThumb, including a handle pulled by
        // pullOtherThumb.
        if (listeners != null) {
            for (OnRangeChangeListener listener : listeners) {
                listener.onThumbMoved(rangeSeek, thumbIndex, value);
            }
        }
    }

    /**
     * 通知监听者开始拖拽裁剪手柄
     *
     * @param rangeSeek
     * @param thumbIndex
     * @param value
     */
    private void notifyDragStart(RangeSeekBarView rangeSeek, int thumbIndex, float value) {
        // Fired on a down that lands on a handle.
        if (listeners != null) {
            for (OnRangeChangeListener listener : listeners) {
                listener.onSeekStart(rangeSeek, thumbIndex, value);
            }
        }
    }

    /**
     * 通知监听者拖拽裁剪手柄结束
     *
     * @param rangeSeek
     * @param thumbIndex
     * @param value
     */
    private void notifyDragEnd(RangeSeekBarView rangeSeek, int thumbIndex, float value) {
        // Fired on the up that ends a handle drag, and once per handle from refreshThumbs.
        if (listeners != null) {
            for (OnRangeChangeListener listener : listeners) {
                listener.onSeekStop(rangeSeek, thumbIndex, value);
            }
        }
    }
}
