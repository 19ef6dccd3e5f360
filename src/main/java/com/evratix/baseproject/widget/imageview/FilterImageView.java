/*
 * Draws the image as usual, then overlays a small caption in the bottom right corner on a
 * translucent dark box. Each setter stores its flag and calls invalidate, and onDraw reads both
 * flags on the next pass to pick the caption.
 */
package com.evratix.baseproject.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.us.evtavo.R;

/** An image cell that marks a gif or a long image with a small tag in its lower right corner. */
public class FilterImageView extends AppCompatImageView {
    private boolean showGifTag;
    private boolean showLongTag;
    private final Paint tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tagBackground = new Paint();

    public FilterImageView(Context context) {
        this(context, null);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tagPaint.setColor(Color.WHITE);
        tagPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        tagBackground.setColor(0x99000000);
    }

    public void setIshowGifTag(boolean show) {
        showGifTag = show;
        invalidate();
    }

    public void showLongImageTag(boolean show) {
        showLongTag = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gif tag wins when both flags are set; with neither, nothing extra is drawn.
        String tag = showGifTag ? getContext().getString(R.string.image_tag_gif)
                : showLongTag ? getContext().getString(R.string.image_tag_long) : null;
        if (tag == null) {
            return;
        }
        // The box size follows the text: at density 2 with a 20px text size, pad is 6px, the box
        // is 32px high and the text width plus 12px wide.
        float pad = 3 * getResources().getDisplayMetrics().density;
        float w = tagPaint.measureText(tag) + 2 * pad;
        float h = tagPaint.getTextSize() + 2 * pad;
        canvas.drawRect(getWidth() - w, getHeight() - h, getWidth(), getHeight(), tagBackground);
        // The baseline sits pad plus the font descent above the bottom, so descenders stay inside
        // the box.
        canvas.drawText(tag, getWidth() - w + pad, getHeight() - pad - tagPaint.descent(), tagPaint);
    }
}
