package com.renvenix.diagnose.Activity;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the diagnosis screens: a vertical pointer scroll (mouse wheel, touchpad) is reported as
 * onScrollBackward (up) or onScrollForward (down) before normal dispatch.
 */
public class SuperActivity extends AppCompatActivity {

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_SCROLL) {
            float v = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
            if (v > 0) {
                onScrollBackward();
            } else if (v < 0) {
                onScrollForward();
            }
        }
        return super.dispatchGenericMotionEvent(event);
    }

    public void onScrollBackward() {
    }

    public void onScrollForward() {
    }
}
