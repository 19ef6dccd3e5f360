package com.evtavo.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holder of a screen's loading / empty / error states; a click on it retries. */
public class MultipleStatusView extends FrameLayout {
    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
