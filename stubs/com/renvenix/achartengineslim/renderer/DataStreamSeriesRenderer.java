/*
 * Plain stand-in for the achartengine-slim chart library (a fork of achartengine, not served by any
 * registry): keeps series and renderer settings, draws nothing itself. This class: the renderer of a one-series data stream chart (one Y axis).
 */
package com.renvenix.achartengineslim.renderer;

public class DataStreamSeriesRenderer extends XYMultipleSeriesRenderer {
    public DataStreamSeriesRenderer() {
        super(1);
    }
}
