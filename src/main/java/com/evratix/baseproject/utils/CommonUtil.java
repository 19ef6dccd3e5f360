package com.evratix.baseproject.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/** Text helpers of the search lists. */
public class CommonUtil {

    /** text with every occurrence of key (ignoring case) in the colour colorRes, as the search results show it. */
    public static Spannable getSpannable(Context context, String text, CharSequence key, int colorRes) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(key) || text == null) return spannable;
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKey = key.toString().toLowerCase(Locale.ROOT);
        int color = ContextCompat.getColor(context, colorRes);
        for (int i = lowerText.indexOf(lowerKey); i >= 0; i = lowerText.indexOf(lowerKey, i + lowerKey.length())) {
            spannable.setSpan(new ForegroundColorSpan(color), i, i + lowerKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
