package com.renvenix.diagnose.Activity.diagnose.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadVinPagesTest {

    private View open(Class<? extends Fragment> page) {
        org.robolectric.util.ReflectionHelpers.setStaticField(app.diagnose.manager.DiagnoseManager.class, "sDiagnoseManager", null); // no session of another test
        // DiagnoseManager.showIconFragment maps the diagnose_flag (the page's class name) to the page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiagnoseActivity.class)
                .putExtra("diagnose_flag", page.getName());
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class, intent).create().start().get();
        return activity.getSupportFragmentManager().findFragmentByTag(page.getName()).getView();
    }

    @Test
    public void autoDiagnosePageWaitsForTheVin() {
        View page = open(AutoDiagnoseFragment.class);
        assertFalse(page.findViewById(R.id.tv_ok).isEnabled());
        TextView yearTitle = page.findViewById(R.id.tv_nianfen).findViewById(R.id.car_info_vin_view_name);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.car_year), yearTitle.getText().toString());
    }

    @Test
    public void resetDiagnosePageShowsTheVinInput() {
        View page = open(ResetDiagnoseFragment.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_input).getVisibility());
    }
}
