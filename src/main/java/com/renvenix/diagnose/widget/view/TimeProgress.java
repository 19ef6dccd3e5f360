/*
 * Draws one text string along its own width, placed by the ratio progress to maxProgress. The
 * setters only store values and invalidate; onDraw works out the position.
 */
package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The time label under a playback seek bar: draws the time of the shown step at the step's place
 * along the bar (step progress of maxProgress).
 */
public class TimeProgress extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxProgress;
    private int progress;
    private String time = "";

    public TimeProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#626262"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgressTime(int progress, String time) {
        this.progress = progress;
        this.time = time;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textWidth = textPaint.measureText(time);
        // A max of zero or less keeps the text at the left edge instead of dividing by zero.
        float percent = maxProgress > 0 ? (float) progress / maxProgress : 0;
        // The text's left edge moves across width minus textWidth, so at full progress the text
        // ends at the right edge. Example: width 200, text 40 wide, progress 5 of 10 gives x 80.
        // Minus ascent puts the text's top at y 0.
        canvas.drawText(time, (getWidth() - textWidth) * percent, -textPaint.ascent(), textPaint);
    }
}
