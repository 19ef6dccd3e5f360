/*
 * Shows three readings as text lines stacked top to bottom: vehicle speed, engine speed and
 * coolant temperature. The constructor builds the three lines through add, and each setter
 * rewrites only its own line, so callers may update them in any order and as often as readings
 * arrive.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.R;

/**
 * The diagnosis dashboard's gauges (DashboardFragment): vehicle speed, engine speed in thousands and coolant
 * temperature, each shown as its value and unit.
 */
public class DashboardView extends LinearLayout {
    private final TextView speedText;
    private final TextView rpmText;
    private final TextView temperatureText;

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        speedText = add(context);
        rpmText = add(context);
        temperatureText = add(context);
    }

    /**
     * Creates a 20sp line and appends it, so the order of the calls in the constructor fixes the
     * order of the lines on screen.
     */
    private TextView add(Context context) {
        TextView text = new TextView(context);
        text.setTextSize(20);
        addView(text);
        return text;
    }

    public void setSpeedValue(int speed) {
        speedText.setText(speed + " km/h");
    }

    /**
     * A float is concatenated as it is, keeping its decimal: 2.5f gives "2.5 x1000 " followed by
     * the string resource, and 3f gives "3.0 x1000 ...", just as setTemperature(90f) gives "90.0
     * ℃".
     */
    public void setRmpValue(float thousands) {
        rpmText.setText(thousands + " x1000 " + getResources().getString(R.string.dashborad_rpm));
    }

    public void setTemperature(float temperature) {
        temperatureText.setText(temperature + " ℃");
    }
}
