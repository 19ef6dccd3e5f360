package com.renvenix.diagnose.Activity.diagnose.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evratix.thinksnsplus.modules.home.productsearch.ProductSearchActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.TestViews;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReadVinPagesTest {

    private DiagnoseActivity activity;

    private View open(Class<? extends Fragment> page) {
        org.robolectric.util.ReflectionHelpers.setStaticField(app.diagnose.manager.DiagnoseManager.class, "sDiagnoseManager", null); // no session of another test
        // DiagnoseManager.showIconFragment maps the diagnose_flag (the page's class name) to the page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiagnoseActivity.class)
                .putExtra("diagnose_flag", page.getName());
        activity = Robolectric.buildActivity(DiagnoseActivity.class, intent).setup().get();
        return activity.getSupportFragmentManager().findFragmentByTag(page.getName()).getView();
    }

    @Test
    public void autoDiagnosePageWaitsForTheVin() {
        View page = open(AutoDiagnoseFragment.class);
        assertFalse(page.findViewById(R.id.tv_ok).isEnabled());
        TextView yearTitle = page.findViewById(R.id.tv_nianfen).findViewById(R.id.car_info_vin_view_name);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.car_year), yearTitle.getText().toString());
    }

    /** The Read VIN page can be read and used: its buttons and tip say what they do, its VIN cells stand out, and the title's search opens product search. */
    @Test
    public void readVinPageShowsItsButtonsAndCells() throws Exception {
        View page = open(AutoDiagnoseFragment.class);
        for (int id : new int[]{R.id.tv_reselect, R.id.tv_tip, R.id.tv_rebinding}) {
            TextView view = page.findViewById(id);
            assertTrue(view.getText().length() > 0 && view.getWidth() > 0);
        }
        ViewGroup cells = page.findViewById(R.id.ll_st_vininfo);
        assertEquals(17, cells.getChildCount());
        assertNotEquals(((ColorDrawable) cells.getBackground()).getColor(), ((TextView) cells.getChildAt(0)).getCurrentTextColor());

        // ARouter is initialised once per JVM and keeps the first test's Application; point it at this one.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        activity.findViewById(R.id.diagnsoe_search).performClick();
        assertEquals(ProductSearchActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** With the connector linked, Read VIN runs the auto-search package in this screen: it is not downloaded, which the screen says. */
    @Test
    public void autoSearchRunsInThisScreen() {
        View page = open(AutoDiagnoseFragment.class);
        DiagnoseConstants.driviceConnStatus = true;
        try {
            page.findViewById(R.id.tv_reselect).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            DiagnoseConstants.driviceConnStatus = false;
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(TestViews.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.no_this_carversion)));
    }

    /** The server's check passes before a VIN and its soft are known: OK shows, and a tap on it waits for them. */
    @Test
    public void okBeforeTheSoftIsKnownWaits() {
        View page = open(AutoDiagnoseFragment.class);
        ((AutoDiagnoseFragment) activity.getSupportFragmentManager().findFragmentByTag(AutoDiagnoseFragment.class.getName()))
                .updateCheckStatus(true);
        assertTrue(page.findViewById(R.id.tv_ok).isEnabled());

        page.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resetDiagnosePageShowsTheVinInput() {
        View page = open(ResetDiagnoseFragment.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_input).getVisibility());
    }
}
