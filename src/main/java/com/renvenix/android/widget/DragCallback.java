/*
 * Receives capture, move and release events for a dragged child view and returns the clamped left
 * or top it may take.
 */
package com.renvenix.android.widget;

import android.view.View;

public interface DragCallback {
     public void onViewReleased(View releasedChild);

     public void onViewCaptured(View capturedChild, int left, int top);

     public int clampHorizontal(View child, int left);

     public int clampVertical(View child, int top);

     public void onViewPositionChanged(View changedView, int left, int top);
}
