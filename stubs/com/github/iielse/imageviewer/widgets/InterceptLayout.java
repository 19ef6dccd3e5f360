// Stand-in for InterceptLayout of com.github.iielse:imageviewer (not served): root of the viewer dialog; here a plain
// FrameLayout; only the view type that the data-binding classes cast to.
package com.github.iielse.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InterceptLayout extends FrameLayout {
    public InterceptLayout(Context context) {
        this(context, null);
    }

    public InterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
