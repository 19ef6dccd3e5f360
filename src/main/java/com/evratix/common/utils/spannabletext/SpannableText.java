package com.evratix.common.utils.spannabletext;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evratix.baseproject.R;

/**
 * Makes phrases of a text clickable: setParam(text, phrase1..phraseN, url1..urlN) pairs the phrases with the URLs by
 * position; setTextView shows the text with each phrase in the theme colour, and a tap on one hands its URL to the listener.
 */
public class SpannableText {
    private final Context context;
    private final ITextListener listener;
    private String text;
    private String[] params;

    public SpannableText(Context context, ITextListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** [params]: the phrases, then as many URLs in the same order. */
    public void setParam(String text, String... params) {
        this.text = text;
        this.params = params;
    }

    public void setTextView(TextView textView) {
        SpannableString spannable = new SpannableString(text);
        int color = ContextCompat.getColor(context, R.color.themeColor);
        int count = params.length / 2;
        for (int i = 0; i < count; i++) {
            String phrase = params[i];
            String url = params[count + i];
            int start = text.indexOf(phrase);
            if (start < 0) {
                continue;
            }
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClickText(url);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, start + phrase.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
