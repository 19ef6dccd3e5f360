/*
 * A TextView that always reports itself as focused and ignores focus changes. Behaviour gated on
 * focus, such as marquee scrolling, keeps running without the view holding real focus.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeScrollView extends TextView {
    public MarqueeScrollView(Context context) {
        super(context);
    }

    public MarqueeScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MarqueeScrollView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        //Overriden to do nothing.
    }
}
