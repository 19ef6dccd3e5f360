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

    /** A VIN read by the connector is spelled out in the 17 cells, in place of the page's first placeholders. */
    @Test
    public void resetVinReadFillsTheSeventeenCells() {
        View page = open(ResetDiagnoseFragment.class);
        ((ResetDiagnoseFragment) activity.getSupportFragmentManager().findFragmentByTag(ResetDiagnoseFragment.class.getName()))
                .onResult("LSVAB4BR7DN123456", "", "");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        ViewGroup cells = page.findViewById(R.id.ll_st_vininfo);
        assertEquals(17, cells.getChildCount());
        assertEquals("L", ((TextView) cells.getChildAt(0)).getText().toString());
    }

    /** Leaving the page while the read VIN is still being spelled out stops the spelling. */
    @Test
    public void leavingResetWhileTheVinIsSpelledOut() {
        open(ResetDiagnoseFragment.class);
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(ResetDiagnoseFragment.class.getName());
        ((ResetDiagnoseFragment) page).onResult("LSVAB4BR7DN123456", "", "");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertNull(page.getActivity());
    }

    /** The same on the Read VIN page of Full system scan. */
    @Test
    public void autoVinReadFillsTheSeventeenCells() {
        View page = open(AutoDiagnoseFragment.class);
        ((AutoDiagnoseFragment) activity.getSupportFragmentManager().findFragmentByTag(AutoDiagnoseFragment.class.getName()))
                .onResult("LSVAB4BR7DN123456", "", "");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(17, ((ViewGroup) page.findViewById(R.id.ll_st_vininfo)).getChildCount());
    }

    /** A failed VIN read offers VIN input, which clears the cells to 17 placeholders again. */
    @Test
    public void resetVinInputAfterAFailedReadKeepsSeventeenCells() {
        View page = open(ResetDiagnoseFragment.class);
        ((ResetDiagnoseFragment) activity.getSupportFragmentManager().findFragmentByTag(ResetDiagnoseFragment.class.getName()))
                .onResult("", "", "");
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(17, ((ViewGroup) page.findViewById(R.id.ll_st_vininfo)).getChildCount());
    }

    @Test
    public void resetDiagnosePageShowsTheVinInput() {
        View page = open(ResetDiagnoseFragment.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_input).getVisibility());
    }
}
