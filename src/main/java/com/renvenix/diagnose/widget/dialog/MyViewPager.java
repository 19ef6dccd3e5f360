/*
 * ViewPager with an on/off switch for paging: while scrollable is false, onInterceptTouchEvent
 * declines every touch so the pager never takes over a gesture and child views get it instead.
 * Dispatch and touch handling otherwise go straight to ViewPager. Each instance reads its touch
 * distances from dimension resources and its screen width from a cached screen size when built,
 * and private helpers keep a VelocityTracker that trackVelocity must create before it is queried
 * or released.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.viewpager.widget.ViewPager;

import com.renvenix.x431.diag.R;

import app.diag.datastream.AppInitializer;
import app.diag.datastream.ScreenUtil;

public class MyViewPager extends ViewPager {
    private VelocityTracker velocityTracker;
    private int minimumVelocity;
    private float lastX;
    private float lastY;
    private float startX;
    private float startY;
    private boolean scrollable = true;
    /**
     * Resource dimensions come back in pixels as floats and are truncated to int; they are read
     * through the application context, not the constructor's context.
     */
    private int touchEnableCacheDistance = (int) AppInitializer.getAppContext().getResources().getDimension(R.dimen.touch_enable_cache_distance);
    private int screenWidth = ScreenUtil.getCachedScreenSize()[0];
    private final int touchEnableDistance = (int) AppInitializer.getAppContext().getResources().getDimension(R.dimen.touch_enable_distance);
    private final int touchEnableDistanceY = (int) AppInitializer.getAppContext().getResources().getDimension(R.dimen.touch_enable_distanceY);
    private int activePointerId;

    /**
     * Creates the tracker lazily on first use, so every movement after that adds to the same
     * tracker until it is released.
     */
    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Setting the field to null makes the next trackVelocity obtain a fresh tracker; calling this
     * before trackVelocity would fail on a null tracker.
     */
    private void releaseVelocityTracker() {
        velocityTracker.recycle();
        velocityTracker = null;
    }

    /**
     * Units of 1000 give pixels per second; only the vertical speed is returned, with its sign
     * dropped, so upward and downward swipes count alike.
     */
    private int getScrollVelocity() {
        velocityTracker.computeCurrentVelocity(1000);
        return Math.abs((int) velocityTracker.getYVelocity());
    }

    public boolean isScrollable() {
        return scrollable;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false keeps the pager out of the gesture entirely, while onTouchEvent still
        // delegates unchanged.
        if (!scrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
