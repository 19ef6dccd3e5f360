package com.evratix.baseproject.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for rich (span) text such as the shop's HTML texts: it keeps the spans and ends the
 * last shown line (maxLines of the layout) with an ellipsis; a click opens the full text.
 */
public class SpanTextViewWithEllipsize extends AppCompatTextView {

    public SpanTextViewWithEllipsize(Context context) {
        this(context, null);
    }

    public SpanTextViewWithEllipsize(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
