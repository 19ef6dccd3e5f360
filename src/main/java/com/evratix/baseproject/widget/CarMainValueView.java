/*
 * Shows one labelled reading as three text views inflated from a layout: a name, a value and an
 * optional unit. Both constructors inflate the layout and cache the three views, so any setter can
 * be called right after construction. The value setters show "*" in place of an empty value, and
 * the unit setters hide the unit view when the unit is empty and show it otherwise.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.R;
import com.evratix.common.utils.StringUtils;

/**
 * @Describe 车主首页先车数据
 */
public class CarMainValueView extends LinearLayout {

    private Context mContext;

    private TextView mTvName;
    private TextView mTvValue;
    private TextView mTvUnit;

    public CarMainValueView(Context context) {
        super(context);
        initView(context);
    }

    public CarMainValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.car_main_value_view, this);
        mTvName = (TextView) findViewById(R.id.car_main_view_name);
        mTvValue = (TextView) findViewById(R.id.car_main_view_value);
        mTvUnit = (TextView) findViewById(R.id.car_main_view_unit);
    }

    /**
     * The value comes first and the name second, and both are written as given, with no "*" for an
     * empty value.
     */
    public void setNameValue(String value, String name) {
        mTvName.setText(name);
        mTvValue.setText(value);
    }

    /**
     * For example, setValue("", "V") shows "*" with a visible "V", while setValue("12", "") shows
     * "12" and hides the unit.
     */
    public void setValue(String value, String unit) {
        if (StringUtils.isEmpty(value)) {
            mTvValue.setText("*");
        } else {
            mTvValue.setText(value);
        }
        if (StringUtils.isEmpty(unit)) {
            mTvUnit.setVisibility(GONE);
        } else {
            mTvUnit.setVisibility(VISIBLE);
            mTvUnit.setText(unit);
        }
    }

    public void setValue(String value) {
        if (StringUtils.isEmpty(value)) {
            mTvValue.setText("*");
        } else {
            mTvValue.setText(value);
        }
    }

    public void setName(String name) {
        mTvName.setText(name);
    }

    /**
     * Sets the unit text without changing its visibility, so a unit hidden earlier by setUnit or
     * setValue stays hidden.
     */
    public void setName(String name, String unit) {
        mTvName.setText(name);
        mTvUnit.setText(unit);
    }

    public void setUnit(String unit) {

        if (!StringUtils.isEmpty(unit)) {
            mTvUnit.setText(unit);
            mTvUnit.setVisibility(VISIBLE);
        } else {
            mTvUnit.setVisibility(GONE);
        }
    }

    public void setValueColor(int color) {
        mTvValue.setTextColor(color);
    }
}
