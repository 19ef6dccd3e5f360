/*
 * Drives the fittings search page inside a freshly started DiagnoseActivity under Robolectric. The
 * page opens with two search keys in its bundle, and a simulated tap clears the first key. The OK
 * button must then leave only the other key on the result page. Each step runs pending fragment
 * transactions and idles the main looper, so the views read afterwards reflect that step. The
 * after-method sets two static flags of DiagnoseConstants to true and false, so the next test
 * starts from those values.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.renvenix.x431.diag.TestViews;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

/** The fittings search page in DiagnoseActivity: its keys show, a key's clear icon removes it, OK hands the rest to the result page. */
@RunWith(RobolectricTestRunner.class)
public class FittingSearchFragmentTest {

    @Test
    public void aClearedKeyLeavesTheSearchAndOkHandsOnTheRest() {
        // Clearing the static sDiagnoseManager field means no manager stored there by an earlier
        // test is in place when this activity is created.
        ReflectionHelpers.setStaticField(app.diagnose.manager.DiagnoseManager.class, "sDiagnoseManager", null);
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiagnoseActivity.class)).create().start().resume().get();
        Bundle data = new Bundle();
        // The keys go under "fittingsearchkey". Each entry becomes one EditText child of
        // keys_layout, so two entries give the two children counted below.
        data.putStringArrayList("fittingsearchkey", new ArrayList<>(Arrays.asList("brake pad", "oil filter")));
        activity.showFragmentByClass(FittingSearchFragment.class.getName(), data, false);
        // Executing the transaction here makes the fragment's views exist before they are looked
        // up, and idling then runs the work the page posted.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout keys = activity.findViewById(R.id.keys_layout);
        assertEquals(2, keys.getChildCount());
        EditText first = (EditText) keys.getChildAt(0);
        // A key is shown with two spaces after its text, so the expected string includes them.
        assertEquals("brake pad  ", first.getText().toString());

        long now = SystemClock.uptimeMillis(); // a tap on the first key's clear icon, at its right edge
        first.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, first.getRight(), 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the first key is removed, the layout holds one child, and the remaining key moves
        // to index 0.
        assertEquals(1, keys.getChildCount());
        assertEquals("oil filter  ", ((EditText) keys.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.fitting_search_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled first so the click's posted work runs, and then the transaction that
        // shows the result page is executed.
        activity.getSupportFragmentManager().executePendingTransactions();
        // The result page is found by using its class name as the tag. If no such fragment exists,
        // the call on null throws instead of failing the assertion.
        assertTrue(TestViews.shows(activity.getSupportFragmentManager()
                .findFragmentByTag(FittingSearchResultFragment.class.getName()).getView(), "oil filter"));
    }

    @After
    public void restoreTheFlags() {
        DiagnoseConstants.FAULTCODE_REFRESH = true;
        DiagnoseConstants.SHOW_EXIT_DIALOG = false;
    }
}
