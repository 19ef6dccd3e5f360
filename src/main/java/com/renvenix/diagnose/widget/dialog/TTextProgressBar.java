/*
 * Progress bar that paints its own percentage label over the bar and, when enabled, a bitmap
 * stretched from near the left edge to the current progress. The int setProgress derives the label
 * from progress and max, the float one formats the value with up to two decimals, and
 * setDownloadText sets any text. onDraw then places the label according to progress.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.renvenix.x431.diag.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class TTextProgressBar extends ProgressBar {

    private int progress;

    private DecimalFormat decimalFormat;

    private Paint paint;

    private String text;

    private boolean showIndicator = false;


    public TTextProgressBar(Context context) {
        super(context);
        initPaint(context);
    }

    public TTextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public TTextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context);
    }

    @Override
    public synchronized void setProgress(int progress) {
        this.progress = progress;
        setText(progress);
        super.setProgress(progress);
    }

    public synchronized void setProgress(float fProgress) {
        this.progress = (int) fProgress;
        // With "##0.##" and a '.' separator, 12.5 gives "12.5%" and 7.0 gives "7%", whatever the
        // locale.
        String value = decimalFormat.format(fProgress) + "%";
        setDownloadText(value);
        super.setProgress(progress);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        int textWidth = (int) paint.measureText(text);

        // Positions treat progress as a percentage of width. For width 500, progress 50 and a
        // 40-pixel label: 250 - 20 - 10 = 220. At 19 or below the label is pinned near the left:
        // 500*4/100 + 30 = 50.
        int textX = getWidth() * progress / 100 - textWidth / 2 - 10;
        if (progress <= 19 ) {
            textX = getWidth()*4/100+30;
        }
        // Text bounds are relative to the baseline, so subtracting their centre centres the text
        // vertically: height 40 with bounds -12..0 gives a baseline of 26.
        int textY = getHeight() / 2 - textBounds.centerY();
        canvas.drawText(text, textX, textY, paint);
    }

    private void initPaint(Context context) {
        decimalFormat = new DecimalFormat("##0.##");//格式化小数
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(context.getResources().getDimension(R.dimen.dp_12));
        paint.setAntiAlias(true);
    }

    private void setText(int progress) {
        // Integer percent of max: progress 50 with max 200 gives "25%".
        int i = progress * 100 / this.getMax();
        this.text = String.valueOf(i) + "%";
    }
    public void setDownloadText(String download){
        this.text = download;
        super.setProgress(progress);
    }

    private void drawIndicator(Canvas canvas) {
        // The bitmap spans from dx, which moves left as progress grows (20 at 0, 0 at 100), to the
        // progress point, and it is decoded on every draw that shows it.
        int dxoff = this.getWidth() * progress / 100;
        if (!showIndicator) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.baitiao);
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        int dx = 20-(progress/5);
        Rect dst = new Rect(dx, 0, dxoff, this.getHeight());
        canvas.drawBitmap(bitmap, src, dst, paint);
    }

    public void setShowWhiteProgress(boolean isShow){
        this.showIndicator = isShow;
    }
}
