/*
 * Plain stand-in for the achartengine-slim chart library (a fork of achartengine, not served by any
 * registry): keeps series and renderer settings, draws the background and each series as a plain line in its
 * renderer colour. This class: several data streams in one chart, series i on Y scale i.
 */
package com.renvenix.achartengineslim.chart;

import android.graphics.Canvas;

import com.renvenix.achartengineslim.model.XYMultipleSeriesDataset;
import com.renvenix.achartengineslim.renderer.XYMultipleSeriesRenderer;

public class CombineDataStreamChart extends AbstractChart {
    private final XYMultipleSeriesDataset dataset;

    public CombineDataStreamChart(XYMultipleSeriesRenderer renderer, XYMultipleSeriesDataset dataset) {
        super(renderer);
        this.dataset = dataset;
    }

    @Override
    protected void drawSeries(Canvas canvas, int width, int height) {
        int scales = getRenderer().getScalesCount();
        for (int i = 0; i < dataset.getSeriesCount(); i++) {
            drawLine(canvas, width, height, dataset.getSeriesAt(i), i, Math.min(i, scales - 1));
        }
    }
}
