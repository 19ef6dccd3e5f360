/*
 * Static helpers that create Android text spans and attach them to a SpannableStringBuilder, plus
 * two TextView setup calls that clickable spans depend on. The set methods differ only in their
 * flag, which decides whether text inserted at a span's start or end edge joins the span. The
 * variants without a range cover 0 to the builder's length at call time, so text appended later
 * falls outside the span unless the end edge is inclusive. Each span factory returns a new span
 * object and keeps no state.
 */
package text.span;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;

public final class SpanFactory {

    public static void removeHighlight(TextView v) {
        // A highlight color of 0 is fully transparent, so tapping a link shows no colored
        // selection background.
        v.setHighlightColor(0);
    }

    public static void enableLinkMovement(TextView v) {
        // Without a link movement method, ClickableSpan and URLSpan never receive taps.
        v.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setSpan(SpannableStringBuilder builder, Object what, int start, int end, int flags) {
        builder.setSpan(what, start, end, flags);
    }

    public static void setSpanExclusiveExclusive(SpannableStringBuilder builder, Object span) {
        // Exclusive-exclusive means text inserted at either edge stays outside. For text "abc" the
        // span is 0..3, and appending "d" leaves it at 0..3.
        setSpanExclusiveExclusiveRange(builder, span, 0, builder.length());
    }

    public static void setSpanExclusiveExclusiveRange(SpannableStringBuilder builder, Object span, int start, int end) {
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setSpanExclusiveInclusive(SpannableStringBuilder builder, Object span) {
        // Exclusive-inclusive means text inserted at the end joins the span: for "abc" spanned
        // 0..3, appending "d" grows the span to 0..4.
        setSpanExclusiveInclusiveRange(builder, span, 0, builder.length());
    }

    public static void setSpanExclusiveInclusiveRange(SpannableStringBuilder builder, Object span, int start, int end) {
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public static void setSpanInclusiveExclusive(SpannableStringBuilder builder, Object span) {
        // Inclusive-exclusive means text inserted at the start joins the span, while text inserted
        // at the end does not.
        setSpanInclusiveExclusiveRange(builder, span, 0, builder.length());
    }

    public static void setSpanInclusiveExclusiveRange(SpannableStringBuilder builder, Object span, int start, int end) {
        builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public static void setSpanInclusiveInclusive(SpannableStringBuilder builder, Object span) {
        // Inclusive-inclusive means text inserted at either edge joins the span.
        setSpanInclusiveInclusiveRange(builder, span, 0, builder.length());
    }

    public static void setSpanInclusiveInclusiveRange(SpannableStringBuilder builder, Object span, int start, int end) {
        builder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    //MaskFilterSpan

    public static MaskFilterSpan blurMask(float radius, BlurMaskFilter.Blur blurStyle) {
        BlurMaskFilter maskFilter = new BlurMaskFilter(radius, blurStyle);
        return new MaskFilterSpan(maskFilter);
    }

    //ImageSpan

    public static ImageSpan drawableImage(Context context, @DrawableRes int resourceId) {
        // ImageSpan draws the drawable within its bounds, and a drawable fresh from getDrawable
        // has empty bounds, which would draw nothing; so the bounds are set to the intrinsic size.
        Drawable drawable = context.getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return new ImageSpan(drawable);
    }

    public static ImageSpan imageSpan(Context context, @DrawableRes int resourceId) {
        return new ImageSpan(context, resourceId);
    }

    public static ImageSpan imageSpanAligned(Drawable drawable, int verticalAlignment) {
        // verticalAlignment takes one of DynamicDrawableSpan's ALIGN_ constants, such as
        // ALIGN_BOTTOM or ALIGN_BASELINE.
        return new ImageSpan(drawable, verticalAlignment);
    }

    public static ImageSpan sizedImage(Context context, @DrawableRes int resourceId, int width, int height) {
        Drawable drawable = context.getResources().getDrawable(resourceId);
        // The bounds use the given width and height in pixels; for example, 48 and 48 draw the
        // image as a 48x48 square whatever its intrinsic size.
        drawable.setBounds(0, 0, width, height);
        return new ImageSpan(drawable);
    }

    //ScaleXSpan

    public static ScaleXSpan scaleX(float proportion) {
        return new ScaleXSpan(proportion);
    }

    //StrikethroughSpan

    public static StrikethroughSpan strikethrough() {
        return new StrikethroughSpan();
    }

    //StyleSpan

    private static StyleSpan style(int style) {
        // Shared by bold, boldItalic, italic and normal, which each pass the matching Typeface
        // style constant.
        return new StyleSpan(style);
    }

    //SubscriptSpan

    public static SubscriptSpan subscript() {
        return new SubscriptSpan();
    }

    //SuperscriptSpan

    public static SuperscriptSpan superscript() {
        return new SuperscriptSpan();
    }

    //TextAppearanceSpan

    public static TextAppearanceSpan textAppearance(Context context, @StyleRes int appearance) {
        return new TextAppearanceSpan(context, appearance);
    }

    //BackgroundColorSpan

    public static BackgroundColorSpan backgroundColor(int color) {
        return new BackgroundColorSpan(color);
    }

    public static BackgroundColorSpan backgroundColorName(String colorName) {
        return new BackgroundColorSpan(parseColor(colorName));
    }


    //ForegroundColorSpan

    public static ForegroundColorSpan foregroundColor(int color) {
        return new ForegroundColorSpan(color);
    }

    public static ForegroundColorSpan foregroundColorName(String colorName) {
        return new ForegroundColorSpan(parseColor(colorName));
    }

    //AbsoluteSizeSpan

    public static AbsoluteSizeSpan absoluteSize(int size) {
        // AbsoluteSizeSpan(int) reads the size as pixels, not sp or dp.
        return new AbsoluteSizeSpan(size);
    }


    //RelativeSizeSpan

    public static RelativeSizeSpan relativeSize(float proportion) {
        return new RelativeSizeSpan(proportion);
    }


    //StyleSpan

    public static StyleSpan bold() {
        return style(Typeface.BOLD);
    }

    public static StyleSpan boldItalic() {
        return style(Typeface.BOLD_ITALIC);
    }

    public static StyleSpan italic() {
        return style(Typeface.ITALIC);
    }


    public static StyleSpan normal() {
        return style(Typeface.NORMAL);
    }

    //TypefaceSpan

    @RequiresApi(api = 28)
    public static TypefaceSpan typeface(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

    public static TypefaceSpan typefaceName(String fontFamily) {
        return new TypefaceSpan(fontFamily);
    }

    //URLSpan

    public static URLSpan url(String content) {
        return new URLSpan(content);
    }

    //UnderlineSpan

    public static UnderlineSpan underline() {
        return new UnderlineSpan();
    }

    //parseColor

    public static int parseColor(String colorString) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for strings it can't parse, so the ColorName methods fail the
        // same way.
        return Color.parseColor(colorString);
    }

}
