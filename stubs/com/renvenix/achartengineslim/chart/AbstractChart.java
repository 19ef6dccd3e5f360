/*
 * Plain stand-in for the achartengine-slim chart library (a fork of achartengine, not served by any
 * registry): keeps series and renderer settings, draws the background and each series as a plain line in its
 * renderer colour (no axes, labels, legend or grid). This class: what the charts share.
 */
package com.renvenix.achartengineslim.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.XYMultipleSeriesRenderer;

public abstract class AbstractChart {
    private final XYMultipleSeriesRenderer renderer;

    protected AbstractChart(XYMultipleSeriesRenderer renderer) {
        this.renderer = renderer;
    }

    public XYMultipleSeriesRenderer getRenderer() {
        return renderer;
    }

    /** The stand-in has no scrolling timer of its own: it draws on each repaint of its view. */
    public void startTimer() {
    }

    public void stopRefreshTimer() {
    }

    public void draw(Canvas canvas, int width, int height) {
        if (renderer.isApplyBackgroundColor()) {
            canvas.drawColor(renderer.getBackgroundColor());
        }
        drawSeries(canvas, width, height);
    }

    protected abstract void drawSeries(Canvas canvas, int width, int height);

    /** Draws one series against the X axis range and the Y range of the given scale, inside the margins. */
    protected void drawLine(Canvas canvas, int width, int height, XYSeries series, int index, int scale) {
        int[] m = renderer.getMargins();
        double xMin = renderer.getXAxisMin();
        double xSpan = renderer.getXAxisMax() - xMin;
        double yMin = renderer.getYAxisMin(scale);
        double ySpan = renderer.getYAxisMax(scale) - yMin;
        if (xSpan <= 0 || ySpan <= 0 || series.getItemCount() < 2) {
            return;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(renderer.isAntialiasing());
        if (index < renderer.getSeriesRendererCount()) {
            paint.setColor(renderer.getSeriesRendererAt(index).getColor());
            paint.setStrokeWidth(renderer.getSeriesRendererAt(index).getLineWidth());
        }
        float plotW = width - m[1] - m[3];
        float plotH = height - m[0] - m[2];
        float px = 0;
        float py = 0;
        for (int i = 0; i < series.getItemCount(); i++) {
            float x = m[1] + (float) ((series.getX(i) - xMin) / xSpan * plotW);
            float y = m[0] + plotH - (float) ((series.getY(i) - yMin) / ySpan * plotH);
            if (i > 0) {
                canvas.drawLine(px, py, x, y, paint);
            }
            px = x;
            py = y;
        }
    }
}
