/*
 * Produces evenly spaced axis tick values between two bounds and finds the minimum and maximum of
 * a list. Both tick methods get {start, end, step} from computeTickRange, derive a tick count from
 * it, and walk from start by step. Each tick is rounded to at most five fraction digits through
 * one static NumberFormat shared by every call.
 */
package app.chart.data;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class TickCalculator {
    public static final double HUGE_VALUE = Double.MAX_VALUE;
    private static final NumberFormat numberFormat = NumberFormat.getNumberInstance();

    private TickCalculator() {
    }

    private static double[] computeRangeUnrounded(double first, double second, int divisions) {
        return computeTickRange(first, second, divisions, false);
    }

    // Returns {start, end, step}; a descending input yields a negative step
    private static double[] computeTickRange(double first, double second, int divisions, boolean round) {
        // Bounds within 1e-7 count as equal and give a zero step. Callers then compute 0/0 = NaN,
        // which casts to 0, so exactly one tick at first results.
        if (Math.abs(first - second) < (double) 1.0E-7F) {
            return new double[]{first, first, 0.0};
        } else {
            boolean descending = false;
            double low = first;
            double high = second;
            if (first > second) {
                descending = true;
                high = first;
                low = second;
            }

            double step = Math.abs(low - high) / (double) divisions;
            double start = low;
            if (round) {
                // Snaps the ends inward to multiples of step: 0.5 to 10.5 with 4 divisions gives
                // step 2.5, start 2.5 and end 10.0.
                start = Math.ceil(low / step) * step;
            }

            double end = high;
            if (round) {
                end = Math.floor(high / step) * step;
            }

            if (descending) {
                // Start becomes the high end and the step turns negative, so ticks run from first
                // toward second.
                return new double[]{end, start, step * -1.0};
            } else {
                return new double[]{start, end, step};
            }
        }
    }

    public static List<Double> niceTicks(double first, double second, int divisions) {
        List<Double> ticks = new ArrayList<>();
        if (divisions <= 0) {
            return ticks;
        } else {
            numberFormat.setMaximumFractionDigits(5);
            boolean round;
            // Spans under 6 keep their exact endpoints instead of snapping.
            if (Math.abs(first - second) < 6.0) {
                round = false;
            } else {
                round = true;
            }

            double[] range = computeTickRange(first, second, divisions, round);
            // The abs covers descending ranges: 10 to 0 over 5 divisions gives {10, 0, -2}, and
            // 10/2 + 1 = 6 ticks.
            int pointCount = (int) (Math.abs(range[1] - range[0]) / Math.abs(range[2])) + 1;

            for (int i = 0; i < pointCount; ++i) {
                double tick = range[0] + (double) i * range[2];

                try {
                    // Formatting then parsing trims float drift, turning 0.30000000000000004 into
                    // 0.3. If parsing fails, the unrounded tick is kept.
                    tick = numberFormat.parse(numberFormat.format(tick)).doubleValue();
                } catch (ParseException e) {
                }

                ticks.add(tick);
            }

            return ticks;
        }
    }

    public static List<Double> linearTicks(double first, double second, int divisions) {
        List<Double> ticks = new ArrayList<>();
        if (divisions <= 0) {
            return ticks;
        } else {
            numberFormat.setMaximumFractionDigits(5);
            double[] range = computeRangeUnrounded(first, second, divisions);
            // No abs is needed here, because descending input gives both a negative difference and
            // a negative step: 10 to 0 over 4 divisions gives -10 / -2.5 = 4, so 5 ticks.
            int pointCount = (int) ((range[1] - range[0]) / range[2]) + 1;

            for (int i = 0; i < pointCount; ++i) {
                double tick = range[0] + (double) i * range[2];

                try {
                    tick = numberFormat.parse(numberFormat.format(tick)).doubleValue();
                } catch (ParseException e) {
                }

                ticks.add(tick);
            }

            return ticks;
        }
    }

    public static double[] findBounds(List<Double> values) {
        if (values.size() == 0) {
            // An empty list yields {0.0, 0.0}.
            return new double[2];
        } else {
            double min = values.get(0);
            int size = values.size();
            double max = min;

            for (int i = 1; i < size; ++i) {
                double value = values.get(i);
                min = Math.min(min, value);
                max = Math.max(max, value);
            }

            return new double[]{min, max};
        }
    }
}
