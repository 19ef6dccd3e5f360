package com.evratix.baseproject.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The emoji panel under a text input. */
public class EmojiKeyboard extends LinearLayout {
    public EmojiKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
