/*
 * Plain stand-in for the achartengine-slim chart library (a fork of achartengine, not served by any
 * registry): keeps series and renderer settings, draws the background and each series as a plain line in its
 * renderer colour. This class: the view that shows a chart.
 */
package com.renvenix.achartengineslim;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.renvenix.achartengineslim.chart.AbstractChart;

public class DataStreamGraphicalView extends View {
    private final AbstractChart chart;

    public DataStreamGraphicalView(Context context, AbstractChart chart) {
        super(context);
        this.chart = chart;
    }

    public AbstractChart getChart() {
        return chart;
    }

    /** Redraws the chart; safe to call from a timer thread. */
    public void repaint() {
        postInvalidate();
    }

    public void refresh() {
        repaint();
    }

    public void refreshChart() {
        repaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        chart.draw(canvas, getWidth(), getHeight());
    }
}
