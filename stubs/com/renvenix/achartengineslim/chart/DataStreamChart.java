/*
 * Plain stand-in for the achartengine-slim chart library (a fork of achartengine, not served by any
 * registry): keeps series and renderer settings, draws the background and each series as a plain line in its
 * renderer colour. This class: the chart of one data stream.
 */
package com.renvenix.achartengineslim.chart;

import android.graphics.Canvas;

import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.XYMultipleSeriesRenderer;

public class DataStreamChart extends AbstractChart {
    private final XYSeries series;

    public DataStreamChart(XYMultipleSeriesRenderer renderer, XYSeries series) {
        super(renderer);
        this.series = series;
    }

    @Override
    protected void drawSeries(Canvas canvas, int width, int height) {
        drawLine(canvas, width, height, series, 0, 0);
    }
}
