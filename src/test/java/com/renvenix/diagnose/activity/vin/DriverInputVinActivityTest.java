package com.renvenix.diagnose.activity.vin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.diagnose.widget.view.VinDropdownEditText;
import com.renvenix.framework.cache.PreferenceHelper;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DriverInputVinActivityTest {
    /** A typed VIN is checked (format, length), confirmed, kept in the history and handed back upper-cased. */
    @Test
    public void typedVinIsCheckedAndReturned() {
        DriverInputVinActivity activity = Robolectric.buildActivity(DriverInputVinActivity.class).setup().get();
        DriverInputVinFragment fragment = (DriverInputVinFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TextView field = activity.findViewById(R.id.tv_input_vin);

        field.setText("1HGCM8263");
        fragment.onVinInputLinstener(KeyEvent.ACTION_UP, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        field.setText("1hgcm82633a004352");
        fragment.onVinInputLinstener(KeyEvent.ACTION_UP, null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), "OK");
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("1HGCM82633A004352", shadow.getResultIntent().getStringExtra("input_vin"));
        assertEquals("1HGCM82633A004352", PreferenceHelper.getInstance(activity).getString("last_vin_in"));
    }

    /** A touch on the field opens its dropdown, whose "Enter VIN" opens the VIN keypad; a key typed there fills the field. */
    @Test
    public void touchingTheFieldOffersTheKeypad() {
        DriverInputVinActivity activity = Robolectric.buildActivity(DriverInputVinActivity.class).setup().get();
        VinDropdownEditText field = activity.findViewById(R.id.tv_input_vin);
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        View enter = field.popupWindow.getContentView().findViewById(R.id.tv_no_vin);
        assertTrue(enter.isShown());

        enter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), "7");
        assertEquals("7", field.getText().toString());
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
