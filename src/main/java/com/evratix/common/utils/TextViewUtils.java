package com.evratix.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Sets a text on a text view, built step by step: a colour over a range of it, at most some lines (cut with "..."),
 * then tells the caller, who may add spans to the text shown.
 */
public class TextViewUtils {
    private final TextView textView;
    private final String text;
    private int color;
    private int start;
    private int end;
    private int maxLines = Integer.MAX_VALUE;
    private boolean display;
    private OnTextSpanComplete onComplete;

    /** Told once the text is set. */
    public interface OnTextSpanComplete {
        void onComplete();
    }

    private TextViewUtils(TextView textView, String text) {
        this.textView = textView;
        this.text = text == null ? "" : text;
    }

    /** [isShare]: the text of a shared post's card, set the same way. */
    public static TextViewUtils newInstance(TextView textView, String text, boolean isShare) {
        return new TextViewUtils(textView, text);
    }

    public TextViewUtils spanTextColor(int color) {
        this.color = color;
        return this;
    }

    /** The range the colour covers, cut at the text's end. */
    public TextViewUtils position(int start, int end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TextViewUtils maxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public TextViewUtils onTextSpanComplete(OnTextSpanComplete onComplete) {
        this.onComplete = onComplete;
        return this;
    }

    /** Whether build() sets the text on the view. */
    public TextViewUtils disPlayText(boolean display) {
        this.display = display;
        return this;
    }

    public void build() {
        if (!display) return;
        SpannableString spannable = new SpannableString(text);
        int to = Math.min(end, text.length());
        if (start < to) spannable.setSpan(new ForegroundColorSpan(color), start, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(spannable);
        if (onComplete != null) onComplete.onComplete();
    }
}
