/*
 * Shows a title and value pair inflated from a layout into this LinearLayout, with setters for
 * text, text size and the title's left icon. Every setter checks that its child view was found,
 * and an empty value is shown as "--".
 */
package com.renvenix.diagnose.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renvenix.x431.diag.R;

/**
 * @Description: 车辆信息栏VIN
 */
public class CarInfoVINView extends LinearLayout {
    private TextView titleView;
    private TextView valueView;
    private Context context;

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
        this.context = context;
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout. All three constructors come through here.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.car_info_vin_view_d, this);
        titleView = layoutView.findViewById(R.id.car_info_vin_view_name);
        valueView = layoutView.findViewById(R.id.car_info_vin_view_value);
    }

    /**
     * 设置标题
     * 
     * @param resId
     *            标题资源id
     */
    public void setTitle(int resId) {
        if (null != titleView) {
            titleView.setText(resId);
        }
    }

    public void setTitleDrawableVisisble(boolean isVisible){
        if (null != titleView) {
            // Both branches set a left icon and neither removes it: false picks the standard
            // drawable, and true picks the white variant.
            if (!isVisible) {
                Drawable topDrawable = context.getDrawable(R.drawable.car_info_vin_view_left_drawable);
                titleView.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
            }else {
                Drawable topDrawable = context.getDrawable(R.drawable.car_info_vin_view_left_white_drawable);
                titleView.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
            }
        }
    }

    /**
     * 设置内容
     * 
     * @param stringId
     *            string文件id
     */
    public void setValue(int stringId) {
        if (valueView != null) {
            valueView.setText(stringId);
        }
    }

    /**
     * 设置标题
     * 
     * @param title
     *            标题文字
     */
    public void setTitle(String title) {
        if (null != titleView) {
            titleView.setText(title);
        }
    }

    /**
     * 设置内容
     * 
     * @param value
     *            内容文字
     */
    public void setValue(String value) {
        if (valueView != null) {
            // Covers both null and an empty string.
            if (TextUtils.isEmpty(value)) {
                valueView.setText("--");
            } else {
                valueView.setText(value);
            }
        }
    }

    /**
     * 设置内容文字大小
     * 
     * @param valueSize
     *            内容文字大小
     */
    public void setValueSize(float valueSize) {
        if (valueView != null) {
            // The size is taken in raw pixels, not scaled sp, so callers pass values already
            // converted for the screen.
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize);
        }
    }
}
