// Stand-in for SubsamplingScaleImageView2 of com.github.iielse:imageviewer (not served): large-image page;
// only the view type that the data-binding classes cast to.
package com.github.iielse.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class SubsamplingScaleImageView2 extends SubsamplingScaleImageView {
    public SubsamplingScaleImageView2(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
