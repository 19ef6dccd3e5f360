/*
 * Builds one styled piece of text: the string passed to of becomes a SpannableStringBuilder, and
 * each chained call asks SpanFactory for a span and attaches it across the whole current text with
 * SPAN_EXCLUSIVE_EXCLUSIVE. No call here changes the text, so every span covers all of it and the
 * spans stack. For example, of("Hi").bold().underline() gives "Hi" both bold and underlined.
 * getBuilder hands the result to SpanTextBuilder.append, which joins pieces for a TextView.
 * Clickable and url spans only respond to taps once that TextView has LinkMovementMethod, which
 * SpanTextBuilder.apply sets.
 */
package com.midabex.spanlite;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.view.View;

public class SpanBuilder {
    private String text;
    /**
     * Holds the spans. Each builder call changes this object in place, and getBuilder returns this
     * same object, so calls made after getBuilder still change what was handed out.
     */
    private SpannableStringBuilder builder;

    private SpanBuilder() {
    }

    private SpanBuilder(String text) {
        this.text = text;
        builder = new SpannableStringBuilder(text);
    }

    /**
     * Returns a new builder with its own SpannableStringBuilder, so separate pieces of text never
     * share spans.
     */
    public static SpanBuilder of(String plainText) {
        return new SpanBuilder(plainText);
    }

    public SpanBuilder blurMask(float radius, BlurMaskFilter.Blur style) {
        SpanFactory.applySpan(builder, SpanFactory.blurMaskSpan(radius, style));
        return this;
    }

    public SpanBuilder image(Context context, @DrawableRes int id) {
        SpanFactory.applySpan(builder, SpanFactory.imageSpan(context, id));
        return this;
    }

    /**
     * ImageSpan takes the image size from the drawable's bounds, so the caller must set them
     * first. verticalAlignment takes a DynamicDrawableSpan ALIGN_ constant.
     */
    public SpanBuilder imageDrawable(Drawable drawable, int verticalAlignment) {
        SpanFactory.applySpan(builder, SpanFactory.drawableImageSpan(drawable, verticalAlignment));
        return this;
    }

    public SpanBuilder imageIntrinsic(Context context, @DrawableRes int id) {
        SpanFactory.applySpan(builder, SpanFactory.intrinsicImageSpan(context, id));
        return this;
    }

    public SpanBuilder imageSized(Context context, @DrawableRes int id, int width, int height) {
        SpanFactory.applySpan(builder, SpanFactory.sizedImageSpan(context, id, width, height));
        return this;
    }

    public SpanBuilder drawableSpan(DynamicDrawableSpan dynamicDrawableSpan) {
        SpanFactory.applySpan(builder, dynamicDrawableSpan);
        return this;
    }

    public SpanBuilder underline() {
        SpanFactory.applySpan(builder, SpanFactory.underlineSpan());
        return this;
    }

    public SpanBuilder strikethrough() {
        SpanFactory.applySpan(builder, SpanFactory.strikethroughSpan());
        return this;
    }

    public SpanBuilder boldItalic() {
        SpanFactory.applySpan(builder, SpanFactory.boldItalicSpan());
        return this;
    }

    public SpanBuilder bold() {
        SpanFactory.applySpan(builder, SpanFactory.boldSpan());
        return this;
    }

    public SpanBuilder italic() {
        SpanFactory.applySpan(builder, SpanFactory.italicSpan());
        return this;
    }

    public SpanBuilder normal() {
        SpanFactory.applySpan(builder, SpanFactory.normalSpan());
        return this;
    }

    public SpanBuilder absoluteSize(int sizeDp) {
        SpanFactory.applySpan(builder, SpanFactory.absoluteSizeSpan(sizeDp));
        return this;
    }

    /**
     * The int is widened to float for RelativeSizeSpan, so only whole multiples of the surrounding
     * size can be asked for. For example, 2 doubles the size, and a fraction such as 1.5 cannot be
     * passed.
     */
    public SpanBuilder relativeSize(int proportion) {
        SpanFactory.applySpan(builder, SpanFactory.relativeSizeSpan(proportion));
        return this;
    }

    public SpanBuilder scaleX(float proportion) {
        SpanFactory.applySpan(builder, SpanFactory.scaleXSpan(proportion));
        return this;
    }

    public SpanBuilder superscript() {
        SpanFactory.applySpan(builder, SpanFactory.superscriptSpan());
        return this;
    }

    public SpanBuilder subscript() {
        SpanFactory.applySpan(builder, SpanFactory.subscriptSpan());
        return this;
    }

    /**
     * TypefaceSpan(Typeface) exists only from API 28, so callers must check the version.
     * fontFamily takes a family name instead and has no such limit.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public SpanBuilder typeface(Typeface typeface) {
        SpanFactory.applySpan(builder, SpanFactory.typefaceSpan(typeface));
        return this;
    }

    public SpanBuilder fontFamily(String font) {
        SpanFactory.applySpan(builder, SpanFactory.fontFamilySpan(font));
        return this;
    }

    public SpanBuilder url(String url) {
        SpanFactory.applySpan(builder, SpanFactory.urlSpan(url));
        return this;
    }

    public SpanBuilder textAppearance(Context context, @StyleRes int appearance) {
        SpanFactory.applySpan(builder, SpanFactory.textAppearanceSpan(context, appearance));
        return this;
    }

    public SpanBuilder foregroundColor(int colorInt) {
        SpanFactory.applySpan(builder, SpanFactory.foregroundColorSpan(colorInt));
        return this;
    }

    public SpanBuilder backgroundColor(int colorInt) {
        SpanFactory.applySpan(builder, SpanFactory.backgroundColorSpan(colorInt));
        return this;
    }

    //#FF4081
    public SpanBuilder hexForeground(String colorInt) {
        // Color.parseColor throws IllegalArgumentException for a string it does not recognise, and
        // gives full alpha to the six-digit form.
        SpanFactory.applySpan(builder, SpanFactory.hexForegroundSpan(colorInt));
        return this;
    }

    //#FF4081
    public SpanBuilder hexBackground(String colorInt) {
        SpanFactory.applySpan(builder, SpanFactory.hexBackgroundSpan(colorInt));
        return this;
    }

    /**
     * The span only receives taps once the TextView has a LinkMovementMethod, as set by
     * SpanTextBuilder.apply.
     */
    public SpanBuilder clickable(SpanClickListener listener) {
        SpanFactory.applySpan(builder, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick2(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link colour replaces the text colour and the underline is turned off before
                // styleText runs, so the listener's changes take priority. With a null listener,
                // taps do nothing and the text keeps this default look.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
                if (listener != null) {
                    listener.styleText(ds);
                }
            }
        });
        return this;
    }

    public SpannableStringBuilder getBuilder() {
        return builder;
    }


    /**
     * Only onClick2 must be implemented. styleText is an optional hook that gets the paint after
     * the defaults above are set, on every draw-state update.
     */
    public static abstract class SpanClickListener {
        public abstract void onClick2(View view);

        public void styleText(TextPaint textPaint) {
        }
    }


}
