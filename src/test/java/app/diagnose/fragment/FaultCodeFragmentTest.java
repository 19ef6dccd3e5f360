package app.diagnose.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FaultCodeFragmentTest {

    @Test
    public void theDiagnosisShowsTheCodesItRead() {
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiagnoseActivity.class)).create().start().resume().get();
        BasicFaultCodeBean code = new BasicFaultCodeBean();
        code.setTitle("P0301");
        code.setContext("Cylinder 1 misfire");
        ArrayList<BasicFaultCodeBean> codes = new ArrayList<>();
        codes.add(code);
        BasicSystemStatusBean engine = new BasicSystemStatusBean();
        engine.setSystemName("ECM");
        engine.setSystemFaultCodeBean(codes);
        ArrayList<BasicSystemStatusBean> systems = new ArrayList<>();
        systems.add(engine);

        // As DiagnoseDataBusiness hands on the system status list the diagnosis read.
        activity.getDiagnoseManager().showFaultCodeFragment("3000", "26", systems, "0");
        activity.getSupportFragmentManager().executePendingTransactions();

        FaultCodeFragment page = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FaultCodeFragment) page = (FaultCodeFragment) f;
        }
        ListView list = (ListView) page.getView();
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals("ECM  P0301  Cylinder 1 misfire", row.getText().toString());
    }
}
