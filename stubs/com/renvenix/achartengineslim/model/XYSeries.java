/*
 * Plain stand-in for the achartengine-slim chart library (a fork of achartengine, not served by any
 * registry): keeps series and renderer settings, draws nothing itself. This class: one series of (x, y) points in the order added.
 */
package com.renvenix.achartengineslim.model;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {
    private String title;
    private String currentValue;
    private boolean comBineSplitTitleValue;
    private final List<double[]> points = new ArrayList<>();

    public XYSeries(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Text shown with the title: the newest value of the stream. */
    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    /** Whether a combined chart shows this title and value split apart. */
    public boolean isComBineSplitTitleValue() {
        return comBineSplitTitleValue;
    }

    public void setComBineSplitTitleValue(boolean split) {
        comBineSplitTitleValue = split;
    }

    public synchronized void add(double x, double y) {
        points.add(new double[]{x, y});
    }

    public synchronized void clear() {
        points.clear();
    }

    public synchronized int getItemCount() {
        return points.size();
    }

    public synchronized double getX(int index) {
        return points.get(index)[0];
    }

    public synchronized double getY(int index) {
        return points.get(index)[1];
    }
}
