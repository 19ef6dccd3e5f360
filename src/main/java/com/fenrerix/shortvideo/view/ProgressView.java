/*
 * Draws a recording progress bar: a filled share of the width for the current progress, white
 * split bars between recorded segments, a marker for the minimum time, a highlighted last segment
 * in delete mode and a blinking cursor. setProgressMax and setProgressMin must be set before
 * setProgress, since the ratio and the minimum marker divide by the maximum. Split points are kept
 * as progress ratios, and after each add, clear or removal the list object is passed to the
 * RecordManager singleton. A Handler toggles the cursor every 300 ms while the view is attached to
 * a window.
 */
package com.fenrerix.shortvideo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.fenrerix.video.R;

import media.record.core.manager.RecordManager;
import media.record.core.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 进度显示控件
 */
public class ProgressView extends View {

    private static final int MSG_CURSOR_BLINK = 0; //游标闪烁
    private static final int MSG_ANIMATE = 1;

    private Paint progressPaint; //进度颜色
    private Paint cursorPaint; // 游标颜色
    private Paint splitPaint; // 片段
    private Paint deleteSplitPaint; //删除片段
    private Paint secondaryPaint; //次要画笔
    private Paint overflowPaint; //溢出画笔

    /**
     * Last raw value from setProgress, in the same unit as progressMax and progressMin.
     */
    private float currentProgress = 0; //当前进度
    /**
     * currentProgress divided by progressMax; 1 at the maximum and above 1 if progress passes it.
     */
    private float progressRatio = 0; //当前占总时间的比例
    private float cursorRatio = 0; //游标比例
    private int splitWidth; // 分割线宽度

    private boolean deleteMode = false; //删除模式
    private boolean detached; //是否在hierarchy结构中
    private boolean animating; //是否在动画中
    private boolean cursorVisible; //游标是否可见

    private int progressMax; //整个进度的大小
    private int progressMin; //最小录制的时间

    /**
     * Split points as progress ratios, in the order they were added.
     */
    private List<Float> splitList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler animationHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                // Redraws, flips cursor visibility and re-posts itself every 300 ms until the view
                // is detached.
                case MSG_CURSOR_BLINK:
                    postInvalidate();
                    cursorVisible = !cursorVisible;
                    if (!detached) {
                        sendEmptyMessageDelayed(MSG_CURSOR_BLINK, 300L);
                    }
                    break;

                case MSG_ANIMATE:
                    postInvalidate();
                    if (animating) {
                        sendEmptyMessageDelayed(MSG_CURSOR_BLINK, 50L);
                    }
                    break;
            }

            super.dispatchMessage(msg);
        }
    };

    public ProgressView(Context paramContext) {
        super(paramContext);
        initPaints();
    }

    public ProgressView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        initPaints();
    }

    public ProgressView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initPaints();
    }

    private void initPaints() {

        progressPaint = new Paint();
        cursorPaint = new Paint();
        splitPaint = new Paint();
        deleteSplitPaint = new Paint();
        secondaryPaint = new Paint();
        overflowPaint = new Paint();

        // Split and minimum-marker bars are 1 dp wide, converted to pixels once here.
        splitWidth = DensityUtil.dp2px(getContext(), 1.0F);

        setBackgroundColor(getResources().getColor(R.color.camera_bg)); //控件默认背景色

        progressPaint.setColor(getResources().getColor(R.color.camera_progress));
        progressPaint.setStyle(Paint.Style.FILL);

        cursorPaint.setColor(getResources().getColor(android.R.color.white));
        cursorPaint.setStyle(Paint.Style.FILL);

        splitPaint.setColor(getResources().getColor(R.color.white));
        splitPaint.setStyle(Paint.Style.FILL);

        deleteSplitPaint.setColor(getResources().getColor(R.color.camera_progress_delete));
        deleteSplitPaint.setStyle(Paint.Style.FILL);

        secondaryPaint.setColor(getResources().getColor(R.color.camera_progress));
        secondaryPaint.setStyle(Paint.Style.FILL);

        overflowPaint.setColor(getResources().getColor(R.color.camera_progress_overflow));
        overflowPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 添加片段，并记录分割点
     */
    public void addSplit() {
        // Records the current ratio, so the split sits where the progress fill ends now.
        splitList.add(progressRatio);
        RecordManager.getInstance().setSplitList(splitList);
        postInvalidate();
    }

    /**
     * 清除所有片段
     */
    public void clearSplits() {
        if (splitList.size() > 0) {
            splitList.clear();
            postInvalidate();
        }
        // RecordManager is updated even when nothing was cleared.
        RecordManager.getInstance().setSplitList(splitList);
    }

    /**
     * 删除最后一个片段
     * 仅在删除模式下删除，删除后退出删除模式
     */
    public void removeLastSplit() {
        // Needs delete mode and at least one split; a removal also ends delete mode, so a second
        // call without setDeleteMode(true) removes nothing.
        if (deleteMode && splitList.size() > 0) {
            splitList.remove(splitList.size() - 1);
            deleteMode = false;
            postInvalidate();
        }
        RecordManager.getInstance().setSplitList(splitList);
    }

    /**
     * Returns the live list itself; changes made through it show on the next draw.
     */
    public List<Float> getSplitList() {
        return splitList;
    }

    public boolean isDeleteMode() {
        return deleteMode;
    }

    public void startAnimating() {
        this.animating = true;
    }

    public void stopAnimating() {
        this.animating = false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.detached = false;
        // Starts the blink loop; onDetachedFromWindow stops it by setting detached and dropping
        // the pending message.
        this.animationHandler.sendEmptyMessage(MSG_CURSOR_BLINK);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.detached = true;
        this.animationHandler.removeMessages(MSG_CURSOR_BLINK);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int progressX = (int) (width * progressRatio);
        // 画进度
        canvas.drawRect(0, 0, width * progressRatio + 0, height, progressPaint);
        // 是否处于删除模式
        if (isDeleteMode() && splitList.size() > 0) {
            // 删除模式下，片段颜色
            canvas.drawRect(width * splitList.get(splitList.size() - 1), 0, progressRatio * width, height, deleteSplitPaint);
        }
        // 画分割节点；
        for (int i = 0; i < splitList.size(); i++) {
            // Index 0 is skipped, so the first split point gets no bar; each other bar is
            // splitWidth wide and ends at its split x.
            if (i != 0) {
                canvas.drawRect(width * splitList.get(i) - splitWidth, 0, width * splitList.get(i), height, splitPaint);
            }
        }
        // 未达到最小时间时，画最小时间标记
        if (currentProgress < progressMin){
            // Example: min 3000, max 15000 and width 1000 px put the marker at x = 200.
            int minTimePosition = (int) ((progressMin * 1.0f / progressMax) * width);
            canvas.drawRect(minTimePosition, 0, minTimePosition + splitWidth, height, splitPaint);
        }
        // 画游标
        if (cursorVisible) {
            // 如果画游标的宽度超出了总布局宽度，就直接画到最后，不让绘制出界；
            if (progressX + 8 >= width) {
                progressX = width - 8;
            }
            canvas.drawRect(progressX, 0, progressX + 8, getMeasuredHeight(), cursorPaint);
        }
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        postInvalidate();
    }

    public void setProgress(float progress) {
        currentProgress = progress;
        // Float division keeps the fraction, e.g. 4500 of 15000 gives 0.3; a progressMax of 0
        // yields Infinity or NaN instead of an exception.
        progressRatio = (float) progress / progressMax;
        postInvalidate();
    }

    public void setProgressMax(int duration) {
        progressMax = duration;
    }

    public void setProgressMin(int recordTimeMin) {
        progressMin = recordTimeMin;
    }
}
