/*
 * Keeps the two TextView lines of a SlideGaugeLayout in step with the graph: setRange writes each
 * line's value as text and moves it to that value's row, while a drag turns the touch row back
 * into a value and reports it without moving the line itself.
 */
package com.renvenix.diagnose.Activity.diagnose.datastream;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renvenix.android.widget.SlideGaugeLayout;
import com.renvenix.x431.diag.R;

import java.text.DecimalFormat;

/**
 * Places the lower (1) and upper (2) reference lines of a gauge layout at values of the graph; dragging a
 * line reports its new value to the setting listener.
 */
public class ReferenceLineHelper {
    public interface OnSettingListener {
        void onLimitChanged(int which, double limit);
    }

    /**
     * Two decimals, so 3.14159 shows as 3.14.
     */
    public final DecimalFormat valueFormat = new DecimalFormat("0.00");
    private final SlideGaugeLayout gauge;
    private final TextView lowerLine;
    private final TextView upperLine;
    private OnSettingListener listener;

    @SuppressLint("ClickableViewAccessibility")
    public ReferenceLineHelper(SlideGaugeLayout gauge, Context context) {
        this.gauge = gauge;
        this.lowerLine = gauge.findViewById(R.id.reference_line_lower);
        this.upperLine = gauge.findViewById(R.id.reference_line_upper);
        // Consumes ACTION_DOWN so the line keeps receiving its moves; other non-move events, and
        // moves while the gauge has no measure subject, are not consumed.
        View.OnTouchListener drag = (v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_MOVE || gauge.getMeasureSubject() == null) {
                return event.getAction() == MotionEvent.ACTION_DOWN;
            }
            // The line's top plus the touch offset inside it gives the row in the gauge's
            // coordinates.
            double value = gauge.getMeasureSubject().yToValue(v.getY() + event.getY());
            if (listener != null) {
                listener.onLimitChanged(v == lowerLine ? 1 : 2, value);
            }
            return true;
        };
        lowerLine.setOnTouchListener(drag);
        upperLine.setOnTouchListener(drag);
    }

    public void setOnSettingListener(OnSettingListener listener) {
        this.listener = listener;
    }

    public void setVisible(boolean visible) {
        gauge.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private TextView line(int which) {
        return which == 1 ? lowerLine : upperLine;
    }

    public void setRange(GaugeMeasure measure, double min, double max) {
        setLineValue(measure, 1, min);
        moveLine(measure, min, 1, false);
        setLineValue(measure, 2, max);
        moveLine(measure, max, 2, false);
    }

    public void setLineValue(GaugeMeasure measure, int which, double value) {
        line(which).setText(valueFormat.format(value));
    }

    public void moveLine(GaugeMeasure measure, double value, int which, boolean redraw) {
        TextView line = line(which);
        // Half the line's height above the value's row centres the line on it; a line not yet
        // measured has height 0 and sits with its top on the row.
        line.setY(measure.valueToY(value) - line.getHeight() / 2f);
        if (redraw) {
            gauge.invalidate();
        }
    }
}
