package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The one-line search field above a list; the list filters itself as the text changes. */
public class TSSearchView extends AppCompatEditText {
    public TSSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
