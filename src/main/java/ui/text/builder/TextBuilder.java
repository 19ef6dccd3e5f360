/*
 * Declares a chaining contract for building styled text on top of TextBuilderBase. Every method
 * returns a TextBuilder so calls can be strung together, except isEmpty and getAttributes, which
 * are the only queries and return a boolean and a TextAttributes.
 */
package ui.text.builder;

/**
 * Fluent builder for styled text; the builder methods return a builder for chaining.
 */
public interface TextBuilder extends TextBuilderBase {
    TextBuilder append(CharSequence str);
    TextBuilder appendLine(CharSequence str);
    TextBuilder prepend(CharSequence str);
    TextBuilder insert(CharSequence str);
    TextBuilder newLine();
    TextBuilder endLine();
    TextBuilder clearText();
    boolean isEmpty();
    TextBuilder reset();
    TextBuilder appendText(CharSequence text);
    TextBuilder prependLine(CharSequence text);
    /**
     * The clickable, tap, styled and plain action appends each pair text with a Runnable. When
     * that Runnable runs is left to implementations.
     */
    TextBuilder appendClickable(CharSequence text, Runnable action);
    TextBuilder appendTapAction(CharSequence text, Runnable action);
    TextBuilder appendStyledAction(CharSequence text, boolean bold, boolean underline, Runnable action);
    TextBuilder appendLink(CharSequence text, CharSequence url);
    /**
     * withAttributes and applyAttributes take the same TextAttributes type that getAttributes
     * returns.
     */
    TextBuilder withAttributes(TextAttributes attributes);
    TextBuilder addSpans(TextSpan... spans);
    TextBuilder appendFlagged(CharSequence content, boolean condition);
    TextBuilder applyAttributes(TextAttributes attributes);
    TextAttributes getAttributes();
    TextBuilder appendSpace(CharSequence text);
    TextBuilder finishBlock();
    TextBuilder appendAction(CharSequence text, Runnable action);
    /**
     * The color is a plain int, so its encoding is fixed by the implementing class.
     */
    TextBuilder appendColored(CharSequence text, int color);
    TextBuilder appendStyled(CharSequence text, boolean bold);
    TextBuilder appendHtml(CharSequence html);
    TextBuilder appendRaw(CharSequence text);
}
