// Stand-in for PhotoView2 of com.github.iielse:imageviewer (not served): photo page; here a plain ImageView, no pinch zoom;
// only the view type that the data-binding classes cast to.
package com.github.iielse.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView2 extends AppCompatImageView {
    public PhotoView2(Context context) {
        this(context, null);
    }

    public PhotoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
