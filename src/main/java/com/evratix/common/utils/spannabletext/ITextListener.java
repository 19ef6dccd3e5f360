package com.evratix.common.utils.spannabletext;

/** Told the URL paired with the phrase that was tapped in a SpannableText. */
public interface ITextListener {
    void onClickText(String url);
}
