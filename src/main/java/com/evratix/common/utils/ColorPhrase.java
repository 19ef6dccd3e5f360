package com.evratix.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a phrase in two colours: the parts inside the separator pair (e.g. "Like <12>" with
 * "<>") take the inner colour, the rest the outer colour; the separators themselves are dropped.
 */
public class ColorPhrase {
    private final String pattern;
    private String separator = "{}";
    private int innerColor;
    private int outerColor;

    private ColorPhrase(CharSequence pattern) {
        this.pattern = pattern.toString();
    }

    public static ColorPhrase from(CharSequence pattern) {
        return new ColorPhrase(pattern);
    }

    public ColorPhrase withSeparator(String separator) {
        this.separator = separator;
        return this;
    }

    public ColorPhrase innerColor(int color) {
        this.innerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        this.outerColor = color;
        return this;
    }

    public CharSequence format() {
        char open = separator.charAt(0);
        char close = separator.charAt(1);
        SpannableStringBuilder out = new SpannableStringBuilder();
        int start = 0;
        boolean inner = false;
        for (int i = 0; i <= pattern.length(); i++) {
            if (i == pattern.length() || pattern.charAt(i) == (inner ? close : open)) {
                int from = out.length();
                out.append(pattern, start, i);
                out.setSpan(new ForegroundColorSpan(inner ? innerColor : outerColor), from, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                inner = !inner;
                start = i + 1;
            }
        }
        return out;
    }
}
