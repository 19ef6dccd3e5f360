package com.welridor.library;

import android.view.MotionEvent;

/**
 * Detect the two finger rotate gesture.
 * <p>
 * There is a limit to the size on the angle changed on every time.
 */
public class RotationGestureDetector {
    /**
     * Changes larger than this many degrees in one move are dropped rather than reported.
     */
    private static final int ANGLE_LIMIT = 120;
    private float firstX;
    private float firstY;
    private float secondX;
    private float secondY;
    // Slope of the line through the two finger positions.
    private float slope = 0;
    private float lastSlope = 0;
    // Receives the rotation with the two fingers' center point as the pivot.
    private RotationListener listener;

    public RotationGestureDetector(RotationListener listener) {
        this.listener = listener;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    // Resets the baseline whenever a finger is added or removed, so the next move
                    // is measured from the current finger pair.
                    lastSlope = calculateSlope(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    slope = calculateSlope(event);
                    // atan gives -90..90 degrees, so the difference lies in -180..180. For
                    // example, slope 1 against a last slope of 0 gives 45 - 0 = 45.
                    double degree =
                            Math.toDegrees(Math.atan(slope)) - Math.toDegrees(Math.atan(lastSlope));
                    if (Math.abs(degree) <= ANGLE_LIMIT) {
                        listener.onRotate((float) degree, (firstX + secondX) / 2, (firstY + secondY) / 2);
                    }
                    // Updated even when the change was dropped, so the next move is measured from
                    // here.
                    lastSlope = slope;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only pointers 0 and 1 count. The positions are kept as the pivot. Equal x values give an
     * infinite slope, and atan maps that to ±90.
     */
    private float calculateSlope(MotionEvent event) {
        firstX = event.getX(0);
        firstY = event.getY(0);
        secondX = event.getX(1);
        secondY = event.getY(1);
        return (secondY - firstY) / (secondX - firstX);
    }
}
