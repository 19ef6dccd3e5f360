/*
 * Plain stand-in for the achartengine-slim chart library (a fork of achartengine, not served by any
 * registry): keeps series and renderer settings, draws nothing itself. This class: the series of a combined chart, by index.
 */
package com.renvenix.achartengineslim.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {
    private final List<XYSeries> series = new ArrayList<>();

    public synchronized void addSeries(XYSeries s) {
        series.add(s);
    }

    public synchronized XYSeries getSeriesAt(int index) {
        return series.get(index);
    }

    public synchronized int getSeriesCount() {
        return series.size();
    }
}
