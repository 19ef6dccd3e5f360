/*
 * Plain stand-in for the achartengine-slim chart library (a fork of achartengine, not served by any
 * registry): keeps series and renderer settings, draws nothing itself. This class: the settings of an X/Y chart with
 * one or more Y axes ("scales"); the one-argument Y setters/getters act on scale 0.
 */
package com.renvenix.achartengineslim.renderer;

import android.graphics.Color;
import android.graphics.Paint.Align;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

public class XYMultipleSeriesRenderer extends DefaultRenderer {
    private float axisTitleTextSize = 12;
    private float pointSize = 3;
    private boolean dynamicShowOverrideText;
    private int gridColor = Color.argb(75, 200, 200, 200);
    private int xAxisColor = Color.LTGRAY;
    private int yAxisColor = Color.LTGRAY;
    private int xLabelsColor = Color.LTGRAY;
    private int xLabels = 5;
    private int innerXLabels;
    private int yLabels = 5;
    private int yInnerLabels;
    private float xLabelsAngle;
    private float yLabelsAngle;
    private float yLabelsPadding;
    private boolean showTickMarks = true;
    private boolean showUnit = true;
    private float legendMarginTop;
    private float legendValueTextSize = 12;
    private boolean xLabelsShowSec;
    private boolean showOneLineOnCombine;
    private NumberFormat xLabelFormat;
    private double xAxisMin;
    private double xAxisMax;
    private final double[] yAxisMin;
    private final double[] yAxisMax;
    private final int[] yLabelsColor;
    private final Align[] yLabelsAlign;
    private final Align[] yAxisAlign;
    private final NumberFormat[] yLabelFormat;
    private final String[] yTitle;
    private final Map<String, Integer>[] yLabelMap;

    @SuppressWarnings("unchecked")
    public XYMultipleSeriesRenderer(int scaleNumber) {
        yAxisMin = new double[scaleNumber];
        yAxisMax = new double[scaleNumber];
        yLabelsColor = new int[scaleNumber];
        yLabelsAlign = new Align[scaleNumber];
        yAxisAlign = new Align[scaleNumber];
        yLabelFormat = new NumberFormat[scaleNumber];
        yTitle = new String[scaleNumber];
        yLabelMap = new Map[scaleNumber];
        for (int i = 0; i < scaleNumber; i++) {
            yLabelsColor[i] = Color.LTGRAY;
            yLabelsAlign[i] = Align.CENTER;
            yAxisAlign[i] = Align.LEFT;
            yTitle[i] = "";
            yLabelMap[i] = new HashMap<>();
        }
    }

    public int getScalesCount() {
        return yAxisMin.length;
    }

    public void setAxisTitleTextSize(float size) {
        axisTitleTextSize = size;
    }

    public void setPointSize(float size) {
        pointSize = size;
    }

    public void setDynamicShowOverrideText(boolean show) {
        dynamicShowOverrideText = show;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setXAxisColor(int color) {
        xAxisColor = color;
    }

    public void setYAxisColor(int color) {
        yAxisColor = color;
    }

    public void setXLabelsColor(int color) {
        xLabelsColor = color;
    }

    public void setXLabels(int count) {
        xLabels = count;
    }

    public void setInnerXLabels(int count) {
        innerXLabels = count;
    }

    public void setYLabels(int count) {
        yLabels = count;
    }

    public void setYInnerLabels(int count) {
        yInnerLabels = count;
    }

    public void setXLabelsAngle(float angle) {
        xLabelsAngle = angle;
    }

    public void setYLabelsAngle(float angle) {
        yLabelsAngle = angle;
    }

    public void setYLabelsPadding(float padding) {
        yLabelsPadding = padding;
    }

    public void setShowTickMarks(boolean show) {
        showTickMarks = show;
    }

    public void setShowUnit(boolean show) {
        showUnit = show;
    }

    public void setmLegendMarginTop(float top) {
        legendMarginTop = top;
    }

    public void setLegendValueTextSize(float size) {
        legendValueTextSize = size;
    }

    /** X labels as seconds. */
    public void setXLabelsShowSec(boolean show) {
        xLabelsShowSec = show;
    }

    public void setShowOneLineOnCombine(boolean show) {
        showOneLineOnCombine = show;
    }

    public void setXLabelFormat(NumberFormat format) {
        xLabelFormat = format;
    }

    public double getXAxisMin() {
        return xAxisMin;
    }

    public void setXAxisMin(double min) {
        xAxisMin = min;
    }

    public double getXAxisMax() {
        return xAxisMax;
    }

    public void setXAxisMax(double max) {
        xAxisMax = max;
    }

    public double getYAxisMin() {
        return getYAxisMin(0);
    }

    public double getYAxisMin(int scale) {
        return yAxisMin[scale];
    }

    public void setYAxisMin(double min) {
        setYAxisMin(min, 0);
    }

    public void setYAxisMin(double min, int scale) {
        yAxisMin[scale] = min;
    }

    public double getYAxisMax() {
        return getYAxisMax(0);
    }

    public double getYAxisMax(int scale) {
        return yAxisMax[scale];
    }

    public void setYAxisMax(double max) {
        setYAxisMax(max, 0);
    }

    public void setYAxisMax(double max, int scale) {
        yAxisMax[scale] = max;
    }

    public void setYLabelsColor(int color) {
        setYLabelsColor(0, color);
    }

    public void setYLabelsColor(int scale, int color) {
        yLabelsColor[scale] = color;
    }

    public void setYLabelsAlign(Align align) {
        setYLabelsAlign(align, 0);
    }

    public void setYLabelsAlign(Align align, int scale) {
        yLabelsAlign[scale] = align;
    }

    public void setYAxisAlign(Align align, int scale) {
        yAxisAlign[scale] = align;
    }

    public void setYLabelFormat(NumberFormat format) {
        setYLabelFormat(format, 0);
    }

    public void setYLabelFormat(NumberFormat format, int scale) {
        yLabelFormat[scale] = format;
    }

    public void setYTitle(String title, int scale) {
        yTitle[scale] = title;
    }

    /** Text values of scale 0 and the Y position each is drawn at. */
    public Map<String, Integer> getYLabelMap() {
        return getYLabelMap(0);
    }

    public Map<String, Integer> getYLabelMap(int scale) {
        return yLabelMap[scale];
    }
}
