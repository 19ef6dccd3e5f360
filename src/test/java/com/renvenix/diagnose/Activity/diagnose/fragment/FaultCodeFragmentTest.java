package com.renvenix.diagnose.Activity.diagnose.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FaultCodeFragmentTest {

    private static ArrayList<BasicSystemStatusBean> systems(String... codeAndText) {
        ArrayList<BasicFaultCodeBean> codes = new ArrayList<>();
        for (int i = 0; i < codeAndText.length; i += 2) {
            BasicFaultCodeBean code = new BasicFaultCodeBean();
            code.setTitle(codeAndText[i]);
            code.setContext(codeAndText[i + 1]);
            codes.add(code);
        }
        BasicSystemStatusBean engine = new BasicSystemStatusBean();
        engine.setSystemName("ECM");
        engine.setSystemFaultCodeBean(codes);
        ArrayList<BasicSystemStatusBean> systems = new ArrayList<>();
        systems.add(engine);
        return systems;
    }

    @Test
    public void theDiagnosisShowsTheCodesItReadAndTheirRefresh() {
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiagnoseActivity.class)).create().start().resume().get();
        activity.getDiagnoseManager().clearRunningInfo(); // no fault code page left by another test

        // As DiagnoseDataBusiness hands on the system status list the diagnosis read.
        activity.getDiagnoseManager().showFaultCodeFragment("3000", "26", systems("P0301", "Cylinder 1 misfire"), "0");
        activity.getSupportFragmentManager().executePendingTransactions();
        ListView list = activity.findViewById(android.R.id.list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("P0301", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Cylinder 1 misfire", ((TextView) row.findViewById(R.id.value)).getText().toString());

        // The next read goes to the page that shows, which lists the codes now read.
        activity.getDiagnoseManager().showFaultCodeFragment("3000", "26", systems("P0420", "Catalyst efficiency", "P0171", "System too lean"), "0");
        assertEquals(2, list.getAdapter().getCount());
        row = list.getAdapter().getView(1, null, list);
        assertEquals("P0171", ((TextView) row.findViewById(R.id.title)).getText().toString());
    }
}
