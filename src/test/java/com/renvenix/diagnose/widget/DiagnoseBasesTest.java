/*
 * Exercises two widget behaviours under a plain Application. In the first test, a SuperActivity
 * subclass records which scroll hook each mouse-wheel ACTION_SCROLL event reaches. In the second,
 * a ClearEditText shows its right-hand clear icon once it has text. A tap on that icon empties the
 * field, calls the clear listener once and removes the icon.
 */
package com.renvenix.diagnose.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import com.renvenix.diagnose.Activity.SuperActivity;
import com.renvenix.diagnose.widget.view.ClearEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiagnoseBasesTest {

    /**
     * A public static subclass, so Robolectric can create it; last records hook calls in the order
     * they happen.
     */
    public static class ScrollProbe extends SuperActivity {
        String last = "";
        @Override public void onScrollBackward() { last += "back;"; }
        @Override public void onScrollForward() { last += "fwd;"; }
    }

    /**
     * Builds a mouse ACTION_SCROLL event whose vertical scroll axis holds v; this long obtain
     * overload is the one that accepts pointer properties and axis values.
     */
    private static MotionEvent wheel(float v) {
        MotionEvent.PointerProperties p = new MotionEvent.PointerProperties();
        p.toolType = MotionEvent.TOOL_TYPE_MOUSE;
        MotionEvent.PointerCoords c = new MotionEvent.PointerCoords();
        c.setAxisValue(MotionEvent.AXIS_VSCROLL, v);
        long t = SystemClock.uptimeMillis();
        // One pointer, no meta or button state, precision 1, device 0, no edge flags, source mouse
        // and no flags.
        return MotionEvent.obtain(t, t, MotionEvent.ACTION_SCROLL, 1, new MotionEvent.PointerProperties[]{p},
                new MotionEvent.PointerCoords[]{c}, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_MOUSE, 0);
    }

    @Test
    public void pointerScrollReachesScrollHooks() {
        ScrollProbe activity = Robolectric.buildActivity(ScrollProbe.class).setup().get();
        activity.dispatchGenericMotionEvent(wheel(1f));
        activity.dispatchGenericMotionEvent(wheel(-1f));
        // The wheel value +1 came first and produced "back;", so a positive vertical scroll maps
        // to onScrollBackward and a negative one to onScrollForward.
        assertEquals("back;fwd;", activity.last);
    }

    @Test
    public void clearIconShowsWithTextAndEmptiesField() {
        ClearEditText edit = new ClearEditText(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda count calls, since a captured local must be
        // effectively final.
        final int[] cleared = {0};
        edit.setOnClearLister(() -> cleared[0]++);
        // A 400 by 80 box gives the width used to place the tap over the icon.
        edit.layout(0, 0, 400, 80);
        edit.requestFocus();
        edit.setText("WVW123");
        // Compound drawables come in left, top, right, bottom order, so index 2 is the clear icon
        // on the right.
        assertNotNull(edit.getCompoundDrawables()[2]);

        // 2 px inside the right padding edge is within the area where the right-hand icon sits.
        float x = 400 - edit.getPaddingRight() - 2;
        // An ACTION_UP at mid-height (40 of 80) is passed straight to onTouchEvent, as the end of
        // a tap.
        edit.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 40, 0));
        assertEquals("", edit.getText().toString());
        assertEquals(1, cleared[0]);
        // With the text gone, the icon is removed again.
        assertNull(edit.getCompoundDrawables()[2]);
    }
}
