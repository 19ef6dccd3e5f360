package com.renvenix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.renvenix.diagnose.Activity.diagnose.datastream.GaugeMeasure;

/** Overlay laid over a graph that holds the draggable reference lines; its measure maps line rows to values. */
public class SlideGaugeLayout extends FrameLayout {
    private GaugeMeasure measureSubject;

    public SlideGaugeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMeasureSubject(GaugeMeasure measureSubject) {
        this.measureSubject = measureSubject;
    }

    public GaugeMeasure getMeasureSubject() {
        return measureSubject;
    }
}
