/*
 * A NestedScrollView that forwards each scroll offset change to one optional listener after the
 * base class has handled it. The listener receives the view plus the new and old x and y offsets.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.content.Context;
import androidx.core.widget.NestedScrollView;
import android.util.AttributeSet;

public class ObservableScrollView extends NestedScrollView {

    /**
     * Single listener slot: null means no callback, and each setScrollViewListener call replaces
     * the previous listener.
     */
    private ScrollListener scrollListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollListener scrollViewListener) {
        scrollListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Calling super first lets the view finish its own scroll handling before the listener
        // sees the new offsets.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollListener {
        void onScrolled(NestedScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
