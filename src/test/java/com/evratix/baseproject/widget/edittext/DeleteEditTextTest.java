/*
 * Puts a delete-icon edit text in an activity, gives it focus and text, and checks that the end
 * drawable appears. A tap on that icon area then empties the field.
 */
package com.evratix.baseproject.widget.edittext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeleteEditTextTest {

    @Test
    public void deleteIconShowsWithTextAndClearsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An AppCompat theme is applied to the activity before the view is built from it.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        DeleteEditText edit = new DeleteEditText(activity, null);
        activity.setContentView(edit);
        edit.requestFocus();
        edit.setText("SN123");
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right-hand
        // icon.
        assertNotNull(edit.getCompoundDrawables()[2]);

        // Gives the view a 400 by 60 size so touch coordinates have a defined meaning.
        edit.layout(0, 0, 400, 60);
        long now = SystemClock.uptimeMillis();
        // An up event at x 395, y 30 lands 5 pixels from the right edge at mid-height, inside the
        // icon area.
        edit.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 395, 30, 0));
        assertEquals("", edit.getText().toString());
    }
}
