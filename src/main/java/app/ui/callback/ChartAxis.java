/*
 * Exposes an axis's pixel size, offsets, value bounds, tick values, label count and scroll
 * position, and converts a value to a pixel coordinate.
 */
package app.ui.callback;

public interface ChartAxis {
    int getHeight();

    int getWidth();

    double getMaxValue();

    double getMinValue();

    int getOffsetX();

    int getOffsetY();

    int getTickCount();

    double getTickValue(int index);

    int getLabelCount();

    int getScrollPosition();

    double valueToPixel(double value);
}
