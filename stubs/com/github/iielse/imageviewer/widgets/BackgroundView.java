// Stand-in for BackgroundView of com.github.iielse:imageviewer (not served): the dialog's backdrop;
// only the view type that the data-binding classes cast to.
package com.github.iielse.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundView extends View {
    public BackgroundView(Context context) {
        this(context, null);
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
