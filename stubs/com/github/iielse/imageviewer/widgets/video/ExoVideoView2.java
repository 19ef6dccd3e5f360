// Stand-in for ExoVideoView2 of com.github.iielse:imageviewer (not served): video page;
// only the view type that the data-binding classes cast to.
package com.github.iielse.imageviewer.widgets.video;

import android.content.Context;
import android.util.AttributeSet;

public class ExoVideoView2 extends ExoVideoView {
    public ExoVideoView2(Context context) {
        this(context, null);
    }

    public ExoVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
