/*
 * Creates Android text spans and attaches them to a SpannableStringBuilder. SpanBuilder uses the
 * span methods plus applySpan, and SpanTextBuilder uses applySpanWithFlags, enableLinks and
 * clearHighlight. The span methods mostly wrap platform constructors, adding small steps for
 * drawable bounds and hex colour parsing. The apply methods differ only in the range they cover
 * and in the flags that decide whether text later inserted at a span's edge joins it. The forms
 * without a range cover the builder's length at call time.
 */
package com.midabex.spanlite;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

final class SpanFactory {

    static public MaskFilterSpan blurMaskSpan(float radius, BlurMaskFilter.Blur style) {
        BlurMaskFilter maskFilter = new BlurMaskFilter(radius, style);
        return new MaskFilterSpan(maskFilter);
    }

    /**
     * ImageSpan loads the drawable from the resource itself when it needs it and sizes it to the
     * drawable's intrinsic dimensions.
     */
    static public ImageSpan imageSpan(Context context, @DrawableRes int id) {
        return new ImageSpan(context, id);
    }

    static public ImageSpan drawableImageSpan(Drawable drawable, int verticalAlignment) {
        return new ImageSpan(drawable, verticalAlignment);
    }

    /**
     * Bounds must be set here because ImageSpan takes the drawable's size from them. A drawable
     * with no intrinsic size reports -1 for each side.
     */
    static public ImageSpan intrinsicImageSpan(Context context, @DrawableRes int id) {
        Drawable d = context.getResources().getDrawable(id);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        return new ImageSpan(d);
    }

    /**
     * width and height are pixels, and the image is stretched to them whatever its own aspect
     * ratio. For example, 48 by 24 squashes a square icon to half height.
     */
    static public ImageSpan sizedImageSpan(Context context, @DrawableRes int id, int width, int height) {
        Drawable d = context.getResources().getDrawable(id);
        d.setBounds(0, 0, width, height);
        return new ImageSpan(d);
    }

    static public UnderlineSpan underlineSpan() {
        return new UnderlineSpan();
    }

    static public StrikethroughSpan strikethroughSpan() {
        return new StrikethroughSpan();
    }

    static public StyleSpan boldItalicSpan() {
        return styleSpan(Typeface.BOLD_ITALIC);
    }

    static public StyleSpan boldSpan() {
        return styleSpan(Typeface.BOLD);
    }

    static public StyleSpan italicSpan() {
        return styleSpan(Typeface.ITALIC);
    }

    static public StyleSpan normalSpan() {
        return styleSpan(Typeface.NORMAL);
    }

    /**
     * Shared by the four style methods. StyleSpan combines its style with the paint's current
     * style, so NORMAL applied over bold text leaves it bold.
     */
    static private StyleSpan styleSpan(int style) {
        return new StyleSpan(style);
    }

    static public AbsoluteSizeSpan absoluteSizeSpan(int sizeDp) {
        return new AbsoluteSizeSpan(sizeDp);
    }

    static public RelativeSizeSpan relativeSizeSpan(float proportion) {
        return new RelativeSizeSpan(proportion);
    }

    static public ScaleXSpan scaleXSpan(float proportion) {
        return new ScaleXSpan(proportion);
    }

    static public SuperscriptSpan superscriptSpan() {
        return new SuperscriptSpan();
    }

    static public SubscriptSpan subscriptSpan() {
        return new SubscriptSpan();
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    static public TypefaceSpan typefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

    static public TypefaceSpan fontFamilySpan(String font) {
        return new TypefaceSpan(font);
    }

    /**
     * A tap opens the URL with an ACTION_VIEW intent, but only when the TextView has
     * LinkMovementMethod.
     */
    static public URLSpan urlSpan(String url) {
        return new URLSpan(url);
    }

    static public TextAppearanceSpan textAppearanceSpan(Context context, @StyleRes int appearance) {
        return new TextAppearanceSpan(context, appearance);
    }

    /**
     * Throws IllegalArgumentException for a string it cannot parse, so each hex span method does
     * too.
     */
    static public int parseColor(String colorString) {
        return Color.parseColor(colorString);
    }

    static public ForegroundColorSpan foregroundColorSpan(int colorInt) {
        return new ForegroundColorSpan(colorInt);
    }

    static public BackgroundColorSpan backgroundColorSpan(int colorInt) {
        return new BackgroundColorSpan(colorInt);
    }

    //#FF4081
    static public ForegroundColorSpan hexForegroundSpan(String colorString) {
        return new ForegroundColorSpan(parseColor(colorString));
    }

    //#FF4081
    static public BackgroundColorSpan hexBackgroundSpan(String colorString) {
        return new BackgroundColorSpan(parseColor(colorString));
    }

    /**
     * Covers 0 to the current length, so on "abc" the span is 0..3. With EXCLUSIVE_EXCLUSIVE, text
     * later inserted at 0 or appended at 3 stays outside the span.
     */
    static public void applySpan(SpannableStringBuilder spanBuilder, Object what) {
        applySpanRange(spanBuilder, what, 0, spanBuilder.length());
    }

    /**
     * The end is inclusive: after a span on "ab", appending "c" grows the span to 0..3. Text
     * inserted before index 0 does not join it.
     */
    static public void applySpanExclusiveInclusive(SpannableStringBuilder spanBuilder, Object what) {
        applySpanRangeExclusiveInclusive(spanBuilder, what, 0, spanBuilder.length());
    }

    /**
     * The mirror of the exclusive-inclusive case: text inserted at index 0 joins the span, and
     * text appended at the end does not.
     */
    static public void applySpanInclusiveExclusive(SpannableStringBuilder spanBuilder, Object what) {
        applySpanRangeInclusiveExclusive(spanBuilder, what, 0, spanBuilder.length());
    }

    static public void applySpanInclusiveInclusive(SpannableStringBuilder spanBuilder, Object what) {
        applySpanRangeInclusiveInclusive(spanBuilder, what, 0, spanBuilder.length());
    }

    static public void applySpanRange(SpannableStringBuilder spanBuilder, Object what, int start, int end) {
        spanBuilder.setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    static public void applySpanRangeExclusiveInclusive(SpannableStringBuilder spanBuilder, Object what, int start, int end) {
        spanBuilder.setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    static public void applySpanRangeInclusiveExclusive(SpannableStringBuilder spanBuilder, Object what, int start, int end) {
        spanBuilder.setSpan(what, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    static public void applySpanRangeInclusiveInclusive(SpannableStringBuilder spanBuilder, Object what, int start, int end) {
        spanBuilder.setSpan(what, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }


    /**
     * There is no bounds check here. setSpan throws IndexOutOfBoundsException when start or end
     * lies outside the text, or when end is before start, so callers clamp first as
     * SpanTextBuilder.setSpan does.
     */
    static public void applySpanWithFlags(SpannableStringBuilder spanBuilder, Object what, int start, int end, int flags) {
        spanBuilder.setSpan(what, start, end, flags);
    }

    /**
     * Without this movement method, ClickableSpan and URLSpan receive no taps.
     */
    static public void enableLinks(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Removes the colour the TextView paints behind a link while it is pressed.
     */
    static public void clearHighlight(TextView textView) {
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
