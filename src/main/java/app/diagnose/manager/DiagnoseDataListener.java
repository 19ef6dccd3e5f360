package app.diagnose.manager;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseBundles;
import com.renvenix.diagnose.Activity.diagnose.datastream.DataStreamManager;
import com.renvenix.diagnose.Activity.diagnose.fragment.DataStreamSelectFragment;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.listener.OnDiagnoseDataListener;

import java.util.ArrayList;

import diagnose.ui.callback.DiagnoseResultListener;

/** Hands the data stream and fault code data of the diagnosis to the page listening on the business. */
public class DiagnoseDataListener implements OnDiagnoseDataListener {
    final DiagnoseDataBusiness business;
    /** Input dialogs lead their reply with a status digit (1 confirm, 0 cancel) when set. */
    boolean prefixEnabled;

    public DiagnoseDataListener(DiagnoseDataBusiness business) {
        this.business = business;
    }

    @Override
    public void onDiagnoseDatastreamSelectMenuDataCallback(String commandType, ArrayList<BasicSelectMenuBean> dataStream, boolean isNew) {
        DiagnoseResultListener page = business.getCallback();
        if (page != null) {
            page.onList(dataStream);
        } else { // no page takes lists: the select page opens with them
            DataStreamSelectFragment select = new DataStreamSelectFragment();
            select.setArguments(DiagnoseBundles.buildDataStreamSelectBundle(dataStream, isNew));
            business.showFragment(select, null, false);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void onDiagnoseDatastreamCallback(String commandType, ArrayList dataStream, String commandString, String isNew, String totalPack) {
        DataStreamManager.getInstance().onDataStream(dataStream); // the graph pages
        DiagnoseResultListener page = business.getCallback();
        if (page != null) {
            page.onDataStream(dataStream);
        }
    }

    @Override
    public void onDiagnoseFaultCodeDataCallback(String commandType, ArrayList<BasicFaultCodeBean> dataStream) {
        DiagnoseResultListener page = business.getCallback();
        if (page != null) {
            page.onFaultCodes(dataStream);
        }
    }
}
