// Stand-in for ExoVideoView of com.github.iielse:imageviewer (not served): video surface;
// only the view type that the data-binding classes cast to.
package com.github.iielse.imageviewer.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class ExoVideoView extends TextureView {
    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
