package com.evratix.baseproject.utils;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.widget.TextView;

/**
 * Price and badge texts of the shop lists: a money amount as "$" plus the amount, the integer part
 * larger than the currency sign and the decimals; a letter drawn with a top-to-bottom gradient.
 */
public class SpannableStringUtil {

    public static void setUpMoneyText(TextView textView, String money) {
        setUpMoneyText(textView, money, 12, 16);
    }

    /** Shows "$" + money: the sign and the decimals at smallSp, the integer part at bigSp. */
    public static void setUpMoneyText(TextView textView, String money, int smallSp, int bigSp) {
        String text = "$" + money;
        int dot = text.indexOf('.');
        int intEnd = dot < 0 ? text.length() : dot;
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(smallSp, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(bigSp, true), 1, intEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (intEnd < text.length()) {
            span.setSpan(new AbsoluteSizeSpan(smallSp, true), intEnd, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }

    /** The text drawn with a vertical gradient from startColor (top) to endColor (bottom). */
    public static CharSequence getLinearGradientFontText(String text, int startColor, int endColor) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new CharacterStyle() {
            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setShader(new LinearGradient(0, -paint.getTextSize(), 0, 0, startColor, endColor, Shader.TileMode.CLAMP));
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
