/*
 * Inflates a layout holding a title text and a value text into this LinearLayout, then writes into
 * those two views through its setters. Every constructor runs the same initialisation, so the
 * views are looked up before any setter can be called. Each setter still does nothing when its
 * view was not found in the layout.
 */
package com.evratix.thinksnsplus.widget.diagnose;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.us.evtavo.R;

public class CarInfoVINView extends LinearLayout {

    private Context mContext;
    private TextView mTvTitle; // 主标题
    private TextView mTvValue;

    public CarInfoVINView(Context context) {
        super(context);
        initView(context);
    }

    public CarInfoVINView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarInfoVINView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.car_info_vin_view, this);
        mTvTitle = findViewById(R.id.car_info_vin_view_name);
        mTvValue = findViewById(R.id.car_info_vin_view_value);
    }

    public void setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * The int overload goes through TextView.setText(int), which reads the number as a string
     * resource id rather than printing it; setValue(int) behaves the same way.
     */
    public void setTitle(int title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * Both branches set a left drawable, so the flag only picks which of the two drawables is
     * shown. Passing false swaps in the white one instead of removing the icon.
     */
    public void setTitleDrawableVisisble(boolean isVisble) {
        if (mTvTitle != null) {
            if (isVisble) {
                mTvTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(com.zenmeno.core.R.drawable.car_info_vin_view_left_drawable), null, null, null);
            } else {
                mTvTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(com.zenmeno.core.R.drawable.car_info_vin_view_left_white_drawable), null, null, null);
            }
        }
    }

    public void setValue(String value) {
        if (mTvValue != null) {
            mTvValue.setText(value);
        }
    }

    public void setValue(int value) {
        if (mTvValue != null) {
            mTvValue.setText(value);
        }
    }

    /**
     * The size is taken in raw pixels, so callers must convert dp or sp values themselves.
     */
    public void setValueSize(float value) {
        if (mTvValue != null) {
            mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
        }
    }
}
