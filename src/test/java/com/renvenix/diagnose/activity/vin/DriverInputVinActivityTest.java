package com.renvenix.diagnose.activity.vin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inspector.WindowInspector;
import android.widget.TextView;

import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.TestViews;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DriverInputVinActivityTest {
    /**
     * A touch on the field opens its dropdown, whose Enter VIN opens the keypad: a VIN typed there is checked
     * (too short, it is refused with its own message), confirmed, kept in the history and handed back.
     */
    @Test
    public void typedVinIsCheckedAndReturned() {
        DriverInputVinActivity activity = Robolectric.buildActivity(DriverInputVinActivity.class).setup().get();
        View keypad = openKeypad(activity);
        type(keypad, "1HGCM8263OK");
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(TestViews.shows(activity.getWindow().getDecorView(), activity.getString(R.string.vin_length_fail)));

        type(keypad, "3A004352OK"); // the keypad stays open: the rest of the VIN
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), "OK");
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("1HGCM82633A004352", shadow.getResultIntent().getStringExtra("input_vin"));
        assertEquals("1HGCM82633A004352", PreferenceHelper.getInstance(activity).getString("last_vin_in"));
    }

    /** A finger on the field (down, up), then Enter VIN in the dropdown: the keypad it opens. */
    private static View openKeypad(Activity activity) {
        View field = activity.findViewById(R.id.tv_input_vin);
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(click(topWindow(), activity.getString(R.string.vin_input)));
        shadowOf(Looper.getMainLooper()).idle();
        return topWindow();
    }

    /** The window shown last (a popup). */
    private static View topWindow() {
        java.util.List<View> windows = WindowInspector.getGlobalWindowViews();
        return windows.get(windows.size() - 1);
    }

    /** Taps the keys of text on the keypad ("OK" last). */
    private static void type(View keypad, String keys) {
        String rest = keys.endsWith("OK") ? keys.substring(0, keys.length() - 2) : keys;
        for (char key : rest.toCharArray()) {
            click(keypad, String.valueOf(key));
        }
        click(keypad, "OK");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
