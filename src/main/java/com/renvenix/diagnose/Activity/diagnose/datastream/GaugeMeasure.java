/*
 * Linear conversion in which the renderer's Y maximum lands on the top margin and its minimum on
 * the bottom edge of the plot area, so rows grow as values fall; ReferenceLineHelper places its
 * lines with valueToY.
 */
package com.renvenix.diagnose.Activity.diagnose.datastream;

import com.renvenix.achartengineslim.DataStreamGraphicalView;
import com.renvenix.achartengineslim.renderer.XYMultipleSeriesRenderer;

/** Maps Y values of a graph to pixel rows of its view and back, from the renderer's Y range and margins. */
public class GaugeMeasure {
    private final DataStreamGraphicalView view;
    private final XYMultipleSeriesRenderer renderer;

    public GaugeMeasure(DataStreamGraphicalView view, XYMultipleSeriesRenderer renderer) {
        this.view = view;
        this.renderer = renderer;
    }

    private int top() {
        int[] m = renderer.getMargins();
        return m == null ? 0 : m[0];
    }

    private int plotHeight() {
        int[] m = renderer.getMargins();
        int h = view.getHeight() - (m == null ? 0 : m[0] + m[2]);
        // At least 1, so a view not yet laid out still gives a positive divisor.
        return Math.max(h, 1);
    }

    public float valueToY(double value) {
        double min = renderer.getYAxisMin();
        double max = renderer.getYAxisMax();
        double span = max - min == 0 ? 1 : max - min;
        // With min 0, max 100, top 10 and plot height 200, value 25 gives 10 + 0.75 × 200 = 160.
        return (float) (top() + (max - value) / span * plotHeight());
    }

    public double yToValue(float y) {
        double min = renderer.getYAxisMin();
        double max = renderer.getYAxisMax();
        return max - (y - top()) / plotHeight() * (max - min);
    }
}
