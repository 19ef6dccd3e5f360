package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Download button of the soft lists. Its state says what it shows: 0 a plain action (download,
 * upgrade), 1 downloading, 2 paused or waiting, 4 renew. It is a filled button for a white word:
 * while downloading or paused the done part is filled from the left with the progress, the rest
 * grey, and it shows the progress text ("text" + NN%).
 */
public class DownloadProgressButton extends AppCompatTextView {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state;
    private float progress;
    private boolean showBorder = true;
    /** The soft (CarIcon) whose download the button shows; a recycled row gets another one. */
    private Object associatedObject;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        fillPaint.setColor(0xFF2E7D32);
        restPaint.setColor(0xFF757575);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFF1B5E20);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    /** Progress in percent (0 to 100), shown after the text. */
    public void setProgressText(String text, float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        setText(text + (int) this.progress + "%");
        invalidate();
    }

    public Object getAssociatedObject() {
        return associatedObject;
    }

    public void setAssociatedObject(Object associatedObject) {
        this.associatedObject = associatedObject;
    }

    public void setBorderWidth(int width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float done = state == 1 || state == 2 ? getWidth() * progress / 100f : getWidth();
        canvas.drawRect(0, 0, done, getHeight(), fillPaint);
        canvas.drawRect(done, 0, getWidth(), getHeight(), restPaint);
        if (showBorder && borderPaint.getStrokeWidth() > 0) {
            float half = borderPaint.getStrokeWidth() / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        }
        super.onDraw(canvas);
    }
}
