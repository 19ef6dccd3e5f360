/*
 * Changes how an AppBarLayout reacts to nested scrolling so that, during a fling, the base class's
 * stop-scroll handling is skipped. A forwarded fling sets a shared flag. While the flag is set,
 * onStopNestedScroll does not call the base class. The next non-touch pre-scroll clears the flag,
 * after which stop events reach the base class again.
 */
package com.evratix.thinksnsplus.modules.home.main;

import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class WhlBehavior extends AppBarLayout.Behavior {

    /**
     * Set to true when a fling is forwarded. Cleared only by a pre-scroll of type TYPE_NON_TOUCH.
     */
    private boolean flinging = false;

    public WhlBehavior() {
        super();
    }

    public WhlBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // The cast assumes the child view is an AppBarLayout; any other view type throws
        // ClassCastException.
        return flingAndSuppressStop(coordinatorLayout, (AppBarLayout) child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        // When the flag is set, the stop event is dropped and the base class does no stop
        // handling.
        if (!flinging) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // The base class handles the pre-scroll first, with the flag still set to whatever it was.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Only non-touch pre-scrolls clear the flag, so touch-driven pre-scrolls leave a pending
        // fling's suppression in place.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            flinging = false;
        }
    }

    public boolean flingAndSuppressStop(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                                        @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // The flag is raised before the base fling runs, so it is already true for any stop event
        // that arrives afterwards.
        flinging = true;
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
