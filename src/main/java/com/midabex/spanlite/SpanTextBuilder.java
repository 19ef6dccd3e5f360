/*
 * Joins styled pieces into one SpannableStringBuilder for a given TextView and lets spans be added
 * over ranges of the joined text. apply then shows the result with links enabled.
 */
package com.midabex.spanlite;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

public class SpanTextBuilder {
    private SpannableStringBuilder builder;
    private TextView textView;

    private SpanTextBuilder() {

    }

    private SpanTextBuilder(TextView view) {
        this.textView = view;
        builder = new SpannableStringBuilder();
    }


    public static SpanTextBuilder of(TextView view) {
        return new SpanTextBuilder(view);
    }

    public SpanTextBuilder append(SpannableStringBuilder spanTextBuilder) {
        builder.append(spanTextBuilder);
        return this;
    }

    /**
     * end is clamped to the current length, and the span is dropped if end falls before start.
     * With length 5, (2, 9) becomes 2..5, while (6, 9) adds nothing.
     */
    public SpanTextBuilder setSpan(Object what, int start, int end, int flags) {
        int len = builder.length();
        if (end > len) {
            end = len;
        }
        if (end >= start) {
            SpanFactory.applySpanWithFlags(builder, what, start, end, flags);
        }
        return this;
    }

    public void apply() {
        SpanFactory.enableLinks(textView);
        textView.setText(builder);
        SpanFactory.clearHighlight(textView);
    }

}
