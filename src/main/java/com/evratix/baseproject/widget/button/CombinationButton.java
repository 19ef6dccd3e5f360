/*
 * Builds a settings row entirely in code from four styleable attributes: left image, left text,
 * right text and right image. A vertical LinearLayout holds a hidden divider above a horizontal
 * row; the row places the left icon and text, a hidden round tip dot, a right text stretched
 * across the middle, and the right icon at the end. After construction, setTopLineVisible and
 * setLeftTipVisable only toggle the divider and the dot.
 */
package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.R;

/**
 * A settings row: a divider line on top, then the left icon and text with an optional red tip
 * dot, and the right text and icon (an arrow, as set in the layout).
 */
public class CombinationButton extends LinearLayout {
    private final View mTopLine;
    private final View mLeftTip;

    public CombinationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The array is read only between here and a.recycle() below; it must not be used after
        // recycling.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CombinationButton);
        mTopLine = new View(context);
        mTopLine.setBackgroundColor(0xFFE5E5E5);
        mTopLine.setVisibility(GONE);
        // One pixel high whatever the screen density.
        addView(mTopLine, LayoutParams.MATCH_PARENT, 1);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // 15dp of padding in pixels; the text gap and the tip dot use half of it, so at density 3
        // the padding is 45px and the dot 22x22px after integer halving.
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        ImageView leftImage = new ImageView(context);
        leftImage.setImageDrawable(a.getDrawable(R.styleable.CombinationButton_cb_leftImage));
        row.addView(leftImage);
        TextView leftText = new TextView(context);
        leftText.setText(a.getString(R.styleable.CombinationButton_cb_leftText));
        leftText.setTextColor(0xFF333333);
        leftText.setPadding(pad / 2, 0, 0, 0);
        row.addView(leftText);
        mLeftTip = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF4444);
        mLeftTip.setBackground(dot);
        mLeftTip.setVisibility(GONE);
        row.addView(mLeftTip, pad / 2, pad / 2);
        TextView rightText = new TextView(context);
        rightText.setText(a.getString(R.styleable.CombinationButton_cb_rightText));
        rightText.setTextColor(0xFF999999);
        rightText.setGravity(Gravity.END);
        // Zero width with weight 1 lets the right text take all spare width, and END gravity
        // presses it against the right icon.
        row.addView(rightText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ImageView rightImage = new ImageView(context);
        rightImage.setImageDrawable(a.getDrawable(R.styleable.CombinationButton_cb_rightImage));
        row.addView(rightImage);
        a.recycle();
        addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and passes it on unchanged.
     */
    public void setTopLineVisible(int visibility) {
        mTopLine.setVisibility(visibility);
    }

    public void setLeftTipVisable(boolean visible) {
        mLeftTip.setVisibility(visible ? VISIBLE : GONE);
    }
}
