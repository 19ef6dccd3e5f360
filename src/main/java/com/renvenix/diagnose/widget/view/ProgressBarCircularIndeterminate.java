package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The loading dialog's turning circle: an indeterminate circular progress bar. */
public class ProgressBarCircularIndeterminate extends ProgressBar {
    public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
