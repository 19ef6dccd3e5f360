/*
 * Shows HMLOBDDialog over a bare Activity, with the plain Application configured in place of the
 * app's own. It checks that tapping its ll_hml_obd entry passes 2 to the callback once and
 * dismisses the dialog.
 */
package com.evratix.thinksnsplus.modules.home.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HMLOBDDialogTest {

    @Test
    public void pickingHmlObdReportsTwoAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback is picked::add, so every value the dialog reports is recorded in order.
        // List.of(2) then proves exactly one call, with the value 2.
        List<Integer> picked = new ArrayList<>();
        HMLOBDDialog dialog = new HMLOBDDialog(activity, picked::add);
        dialog.show();

        dialog.findViewById(com.us.evtavo.R.id.ll_hml_obd).performClick();

        assertEquals(List.of(2), picked);
        assertFalse(dialog.isShowing());
    }
}
