/*
 * Seek bar that reports the thumb's pixel position so a caller can place an indicator label over
 * it. Each onDraw computes a horizontal offset from the current progress and passes it to the
 * registered IndicatorListener. Touch start and stop events reach the same listener through a
 * framework listener installed at construction. A list of data-stream rows can be attached and
 * read back but plays no part in drawing.
 */
package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.x431.diag.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class IndicatorSeekBar extends AppCompatSeekBar {
    private Paint textPaint;
    private IndicatorListener listener;
    /**
     * Field initializers run after the superclass constructor returns, so getResources is usable
     * here; initPaint gives half of sidePadding to each side.
     */
    private int sidePadding = dpToPx(20);
    private int indicatorOffset = dpToPx(10);
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH);
    private List<List<DsBean>> listDatastrems;

    public List<List<DsBean>> getListDatastrems() {
        return listDatastrems;
    }

    public interface IndicatorListener {
        void onIndicatorDraw(SeekBar seekBar, int progress, float offset);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#626262"));
        textPaint.setTextSize(spToPx(10));
        setPadding(sidePadding / 2, 0, sidePadding / 2, 0);
        // This framework listener forwards touch events to the IndicatorListener. Calling the
        // framework overload of setOnSeekBarChangeListener later would replace it and end the
        // forwarding.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (getListener(IndicatorSeekBar.this) != null) {
                    getListener(IndicatorSeekBar.this).onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (getListener(IndicatorSeekBar.this) != null) {
                    getListener(IndicatorSeekBar.this).onStopTrackingTouch(seekBar);
                }
            }
        });
    }



    public static IndicatorListener getListener(IndicatorSeekBar seekBar) {
        return seekBar.listener;
    }

    /**
     * Overload that only stores the IndicatorListener, leaving the forwarding framework listener
     * in place.
     */
    public void setOnSeekBarChangeListener(IndicatorListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Float division: a max of 0 yields NaN or infinity rather than throwing.
        float percent = (float) getProgress() / getMax();
        if (listener != null) {
            // At density 1 (sidePadding 20, indicatorOffset 10), with width 400 and progress 50 of
            // 100: 400*0.5 - (10-20)/2 - 20*0.5 = 200 + 5 - 10 = 195. The middle term uses integer
            // division.
            float offset = getWidth() * percent - (indicatorOffset - sidePadding) / 2 - sidePadding * percent;
            listener.onIndicatorDraw(this, getProgress(), offset);
        }
    }

    private int spToPx(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spValue, getResources().getDisplayMetrics());
    }

    public int dpToPx(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, getResources().getDisplayMetrics());
    }
    public void setListDatastrems(List<List<DsBean>> listDatastrems) {
        this.listDatastrems = listDatastrems;
    }
}
