/*
 * Tracks one gesture at a time: ACTION_DOWN stores the start point and clears the moved flag, a
 * second finger records the horizontal finger gap and the renderer's X grid range, moves rescale
 * that range, and ACTION_UP reports a click to clickInstance only if nothing marked the gesture as
 * moved.
 */
package com.renvenix.diagnose.Activity.diagnose.datastream;

import android.view.MotionEvent;
import android.view.View;

import com.renvenix.achartengineslim.renderer.DefaultRenderer;
import com.renvenix.achartengineslim.renderer.XYMultipleSeriesRenderer;
import com.renvenix.diagnose.module.diagnose.DataStreamConfig;

/**
 * Touch zoom of a graph: a two-finger pinch wider than the threshold narrows (spread) or widens (pinch) the
 * number of points shown; a touch that moves less than the threshold is a click.
 */
public class ZoomTouchListener implements View.OnTouchListener {
    public interface clickInstance {
        void onViewClicked(View view);

        void onViewSelected(View view, boolean isgone);
    }

    private DefaultRenderer renderer;
    private float threshold;
    private clickInstance clickInstance;
    private float downX;
    private float downY;
    private float startDistance;
    private int startRange;
    private boolean moved;

    public void setRenderer(DefaultRenderer renderer) {
        this.renderer = renderer;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public void setClickInstance(clickInstance clickInstance) {
        this.clickInstance = clickInstance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = Math.abs(event.getX(0) - event.getX(1));
                startRange = renderer.getXGridRange();
                // A pinch always counts as moved, so lifting after it is never a click.
                moved = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float distance = Math.abs(event.getX(0) - event.getX(1));
                    // Nothing changes until the gap differs from the starting gap by more than the
                    // threshold; a zero gap is skipped so the division below stays defined.
                    if (Math.abs(distance - startDistance) > threshold && distance > 0) {
                        // Computed from the range at the second touch, not the last one, so moves
                        // don't compound: start range 100 and gap 200 spread to 400 give 50, fewer
                        // points shown.
                        int range = (int) (startRange * startDistance / distance);
                        range = Math.max(DataStreamConfig.getMinXRange(), Math.min(DataStreamConfig.getMaxXRange(), range));
                        renderer.setXGridRange(range);
                        if (renderer instanceof XYMultipleSeriesRenderer) {
                            XYMultipleSeriesRenderer r = (XYMultipleSeriesRenderer) renderer;
                            // The window keeps its left edge and ends range points later.
                            r.setXAxisMax(r.getXAxisMin() + range);
                        }
                    }
                } else if (Math.abs(event.getX() - downX) > threshold || Math.abs(event.getY() - downY) > threshold) {
                    moved = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && clickInstance != null) {
                    clickInstance.onViewClicked(v);
                }
                return true;
            default:
                // Every event is consumed, so the view gets the whole gesture.
                return true;
        }
    }
}
