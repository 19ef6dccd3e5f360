package com.evratix.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class UIUtils {
    /** The drawable with its bounds set, as setCompoundDrawables needs; null for no resource (0). */
    public static Drawable getCompoundDrawables(Context context, int resId) {
        if (resId == 0) return null;
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
