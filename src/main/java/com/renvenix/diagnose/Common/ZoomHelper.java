package com.renvenix.diagnose.Common;

import android.content.Context;

import com.renvenix.achartengineslim.DataStreamGraphicalView;
import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.DefaultRenderer;
import com.renvenix.achartengineslim.renderer.XYMultipleSeriesRenderer;
import com.renvenix.achartengineslim.renderer.XYSeriesRenderer;
import com.renvenix.diagnose.module.diagnose.DataStreamConfig;

import java.util.Map;

/**
 * Zoom state of the data-stream graphs. Y zoom is a level between the out and in limits: each level halves
 * (in) or doubles (out) the Y span fitted around the data. X zoom halves or doubles the number of points
 * shown (the renderer's X grid range) within DataStreamConfig's minimum and maximum range.
 */
public class ZoomHelper {
    public static int yZoomLevel = 0;
    public static final int yZoomOutLimit = -3;
    public static final int yZoomInLimit = 3;

    public static void reset() {
        yZoomLevel = 0;
    }

    public static void zoomInY(DataStreamGraphicalView view) {
        if (yZoomLevel < yZoomInLimit) {
            yZoomLevel++;
        }
        view.repaint();
    }

    public static void zoomOutY(DataStreamGraphicalView view) {
        if (yZoomLevel > yZoomOutLimit) {
            yZoomLevel--;
        }
        view.repaint();
    }

    public static void zoomInX(DataStreamGraphicalView view, DefaultRenderer renderer) {
        setXRange(view, renderer, Math.max(DataStreamConfig.getMinXRange(), renderer.getXGridRange() / 2));
    }

    public static void zoomOutX(DataStreamGraphicalView view, DefaultRenderer renderer) {
        setXRange(view, renderer, Math.min(DataStreamConfig.getMaxXRange(), renderer.getXGridRange() * 2));
    }

    private static void setXRange(DataStreamGraphicalView view, DefaultRenderer renderer, int range) {
        renderer.setXGridRange(range);
        if (renderer instanceof XYMultipleSeriesRenderer) {
            XYMultipleSeriesRenderer r = (XYMultipleSeriesRenderer) renderer;
            r.setXAxisMax(r.getXAxisMin() + range);
        }
        view.repaint();
    }

    /** A grid tile's one-series graph: the widest X range, no legend, its line in the tile's colour. */
    public static void initRenderer(XYMultipleSeriesRenderer renderer, int color, Context context) {
        renderer.setShowLegend(false);
        renderer.setShowGrid(true);
        renderer.setXAxisMin(0);
        renderer.setXAxisMax(DataStreamConfig.getMaxXRange());
        renderer.setXGridRange(DataStreamConfig.getMaxXRange());
        XYSeriesRenderer line = new XYSeriesRenderer();
        line.setColor(color);
        line.setShowLegendItem(false);
        renderer.addSeriesRenderer(line);
    }

    /** Text values take Y positions 0, 1, 2... in order of first appearance. */
    public static void addLabelPoint(XYSeries series, Map<String, Integer> yLabels, double x, String y) {
        Integer pos = yLabels.get(y);
        if (pos == null) {
            pos = yLabels.size();
            yLabels.put(y, pos);
        }
        series.add(x, pos);
    }

    /** Axis of one series of a combined graph: X window ending at time, Y fitted to the data and zoom level. */
    public static void updateYAxis(XYMultipleSeriesRenderer renderer, XYSeries series, double time, int scale) {
        updateXAxis(renderer, time);
        double[] y = fit(series);
        renderer.setYAxisMin(y[0], scale);
        renderer.setYAxisMax(y[1], scale);
    }

    public static void updateSingleYAxis(XYMultipleSeriesRenderer renderer, XYSeries series, long time) {
        updateXAxis(renderer, time);
        double[] y = fit(series);
        renderer.setYAxisMin(y[0]);
        renderer.setYAxisMax(y[1]);
    }

    /** Text series: Y spans all label positions with half a step around them. */
    public static void updateLabelYAxis(XYMultipleSeriesRenderer renderer, XYSeries series, long time) {
        updateXAxis(renderer, time);
        renderer.setYAxisMin(-0.5);
        renderer.setYAxisMax(Math.max(renderer.getYLabelMap().size(), 1) - 0.5);
    }

    private static void updateXAxis(XYMultipleSeriesRenderer renderer, double time) {
        int range = renderer.getXGridRange();
        double min = Math.max(0, time - range);
        renderer.setXAxisMin(min);
        renderer.setXAxisMax(min + range);
    }

    private static double[] fit(XYSeries series) {
        int n = series.getItemCount();
        if (n == 0) {
            return new double[]{0, 6};
        }
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (int i = 0; i < n; i++) {
            min = Math.min(min, series.getY(i));
            max = Math.max(max, series.getY(i));
        }
        double half = (max - min) / 2;
        if (half == 0) {
            half = Math.max(Math.abs(max), 1);
        }
        double center = (max + min) / 2;
        half = half * 1.2 / Math.pow(2, yZoomLevel);
        return new double[]{center - half, center + half};
    }
}
