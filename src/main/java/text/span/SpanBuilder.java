/*
 * Wraps one SpannableStringBuilder made from the given text and attaches styling spans to it,
 * taking each span from SpanFactory. Every styling method spans the whole text, from 0 to its
 * current length, with exclusive-exclusive flags, and returns the same instance so calls can be
 * chained. The text is never changed after construction, so each span covers all of it. build()
 * hands out that builder itself, so calls made after build() still alter the returned object.
 */
package text.span;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;

public class SpanBuilder {

    private String text;
    /**
     * Holds the text and every span added so far; it is created once in the constructor and never
     * replaced.
     */
    private SpannableStringBuilder builder;

    private SpanBuilder() {
    }

    public static SpanBuilder of(String text) {
        return new SpanBuilder(text);
    }

    public SpanBuilder underline() {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.underline());
        return this;
    }

    public SpanBuilder setClickListener(final ClickListener clickListener) {
        // A null listener is allowed: the span still draws in link color, but a click does
        // nothing. Clicks only reach this span if the TextView has a link movement method, as
        // SpanFactory.enableLinkMovement sets.
        SpanFactory.setSpanExclusiveExclusive(builder, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (clickListener != null) {
                    clickListener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link color is set and the underline removed before the listener hook runs,
                // so a listener can override either, for example by turning the underline back on.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
                if (clickListener != null) {
                    clickListener.updateDrawState(ds);
                }
            }
        });

        return this;
    }

    public SpannableStringBuilder build() {
        // Returns the live builder, not a copy; appending it to another builder, as
        // TextSpanBuilder.append does, copies its text and spans as they are at that moment.
        return builder;
    }

    public SpanBuilder blur(float radius, BlurMaskFilter.Blur blur) {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.blurMask(radius, blur));
        return this;
    }

    /**
     * Accepts any DynamicDrawableSpan, so a caller can pass an ImageSpan configured elsewhere
     * instead of one built here.
     */
    public SpanBuilder withSpan(DynamicDrawableSpan span) {
        SpanFactory.setSpanExclusiveExclusive(builder, span);
        return this;
    }

    /**
     * image() lets ImageSpan load the resource itself. imageRes() loads the drawable and sets its
     * bounds to its intrinsic size first. imageSized() uses the given width and height instead.
     */
    public SpanBuilder image(Context context, @DrawableRes int drawableResourceId) {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.imageSpan(context, drawableResourceId));
        return this;
    }

    public SpanBuilder drawable(Drawable drawable, int verticalAlignment) {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.imageSpanAligned(drawable, verticalAlignment));
        return this;
    }

    public SpanBuilder imageRes(Context context, @DrawableRes int drawableResourceId) {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.drawableImage(context, drawableResourceId));
        return this;
    }

    public SpanBuilder imageSized(Context context, @DrawableRes int resourceId, int width, int height) {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.sizedImage(context, resourceId, width, height));
        return this;
    }

    public SpanBuilder scaleX(float value) {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.scaleX(value));
        return this;
    }

    public SpanBuilder strikethrough() {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.strikethrough());
        return this;
    }

    public SpanBuilder subscript() {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.subscript());
        return this;
    }

    public SpanBuilder superscript() {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.superscript());
        return this;
    }

    public SpanBuilder textAppearance(Context context, @StyleRes int appearance) {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.textAppearance(context, appearance));
        return this;
    }

    public SpanBuilder backgroundColor(int color) {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.backgroundColor(color));
        return this;
    }

    public SpanBuilder backgroundColorName(String colorName) {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.backgroundColorName(colorName));
        return this;
    }

    public SpanBuilder foregroundColor(int color) {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.foregroundColor(color));
        return this;
    }

    public SpanBuilder foregroundColorName(String colorName) {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.foregroundColorName(colorName));
        return this;
    }

    public SpanBuilder absoluteSize(int size) {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.absoluteSize(size));
        return this;
    }

    /**
     * The int proportion is widened to float for RelativeSizeSpan, so 2 doubles the text size, but
     * fractions such as 1.5 can't be passed.
     */
    public SpanBuilder relativeSize(int proportion) {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.relativeSize(proportion));
        return this;
    }

    public SpanBuilder bold() {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.bold());
        return this;
    }

    public SpanBuilder boldItalic() {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.boldItalic());
        return this;
    }

    public SpanBuilder italic() {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.italic());
        return this;
    }

    public SpanBuilder normal() {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.normal());
        return this;
    }

    /**
     * TypefaceSpan(Typeface) exists only from API 28, hence the annotation; typefaceName works on
     * older versions with a family name string.
     */
    @RequiresApi(api = 28)
    public SpanBuilder typeface(Typeface typeface) {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.typeface(typeface));
        return this;
    }

    public SpanBuilder typefaceName(String fontFamily) {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.typefaceName(fontFamily));
        return this;
    }

    public SpanBuilder url(String content) {
        SpanFactory.setSpanExclusiveExclusive(builder, SpanFactory.url(content));
        return this;
    }

    private SpanBuilder(String text) {
        this.text = text;
        builder = new SpannableStringBuilder(text);
    }

    /**
     * Callers implement onClick; updateDrawState is an optional hook that receives the paint after
     * the link color and no-underline have been applied.
     */
    public static abstract class ClickListener {
        public abstract void onClick(View widget);

        public void updateDrawState(TextPaint ds) {
        }
    }
}
