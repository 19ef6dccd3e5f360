package com.evratix.common.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.TextView;

import skin.support.content.res.SkinCompatResources;

import androidx.annotation.ColorRes;

/**
 * Wraps SkinCompatResources resource lookups and TextView styling so they are done in one place.
 */
public class SkinUtils {

    /**
     * Get Color Value from R.color.
     *
     * @param resId The R.color id.
     * @return Color value.
     */
    public static int getColor(int resId) {
        return SkinCompatResources.getInstance().getColor(resId);
    }

    public  ColorStateList getColorStateList(int resId) {
        return SkinCompatResources.getInstance().getColorStateList(resId);
    }

    public  Drawable getDrawable(int resId) {
        return SkinCompatResources.getInstance().getDrawable(resId);
    }

    /**
     * Get Drawable from R.drawable.
     *
     * @param resId The R.drawable id.
     */
    public  Drawable getMipmap(int resId) {
        return SkinCompatResources.getInstance().getDrawable(resId);
    }

    /**
     * Set TextAppearance style for TextView.
     *
     * @param textView  The TextView.
     * @param styleResId The style resId.
     */
    public static void setTextAppearance(TextView textView, int styleResId) {
        // The single-argument setTextAppearance exists only from API 23. Older versions need the
        // Context overload.
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAppearance(styleResId);
        } else {
            textView.setTextAppearance(textView.getContext(), styleResId);
        }
    }

    /**
     * Set TextColor for TextView.
     *
     * @param textView  The TextView.
     * @param resId The color id.
     */
    public static void setTextColor(TextView textView, @ColorRes int resId) {
        // The id is resolved through getColor, so the color comes from SkinCompatResources rather than straight
        // from the TextView's own resources.
        textView.setTextColor(getColor(resId));
    }
}
