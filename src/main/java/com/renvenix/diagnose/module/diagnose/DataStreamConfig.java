package com.renvenix.diagnose.module.diagnose;

import android.graphics.Color;

import com.renvenix.x431.diag.R;

/** X ranges (points shown at once) and per-series colours of the data-stream graphs. */
public class DataStreamConfig {
    private static final int MAX_X_RANGE = 100;
    private static final int MIN_X_RANGE = 25;
    /** The X labels show seconds instead of sample numbers: no setting of this version turns it on. */
    public static boolean showSeconds = false;
    private static final int[] SERIES_COLORS = {Color.rgb(0, 200, 255), Color.rgb(255, 200, 0),
            Color.rgb(0, 230, 118), Color.rgb(255, 82, 82), Color.rgb(224, 64, 251),
            Color.rgb(255, 255, 255), Color.rgb(255, 145, 0), Color.rgb(118, 255, 3)};

    public static int getMaxXRange() {
        return MAX_X_RANGE;
    }

    public static int getMinXRange() {
        return MIN_X_RANGE;
    }

    public static int getSeriesColor(int index) {
        return SERIES_COLORS[index % SERIES_COLORS.length];
    }

    public static int getLabelBackground(int index) {
        return R.drawable.ds_label_bg;
    }
}
