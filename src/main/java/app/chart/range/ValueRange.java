/*
 * Holds an integer start and end together with a minimum and maximum double. Fields are set only
 * in the constructor and read through getters, so an instance does not change after creation.
 */
package app.chart.range;

public class ValueRange {
    private int end;
    private double maxValue;
    private double minValue;
    private int start;

    public ValueRange(int start, int end, double minValue, double maxValue) {
        this.start = start;
        this.end = end;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getEnd() {
        return this.end;
    }

    public int getStart() {
        return this.start;
    }

    public double getMaxValue() {
        return this.maxValue;
    }

    public double getMinValue() {
        return this.minValue;
    }
}
