package app.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;

import java.util.ArrayList;

/** The fault codes the diagnosis read, system by system (arguments SystemStatus, Code_Type, DataType). */
public class FaultCodeFragment extends BaseDiagnoseFragment2 {
    @SuppressWarnings("unchecked")
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<String> rows = new ArrayList<>();
        ArrayList<BasicSystemStatusBean> systems = getArguments() == null ? null
                : (ArrayList<BasicSystemStatusBean>) getArguments().getSerializable("SystemStatus");
        if (systems != null) {
            for (BasicSystemStatusBean system : systems) {
                if (system.getSystemFaultCodeBean() != null) {
                    for (BasicFaultCodeBean code : system.getSystemFaultCodeBean()) {
                        rows.add(system.getSystemName() + "  " + code.getTitle() + "  " + code.getContext());
                    }
                }
            }
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows));
        return list;
    }
}
