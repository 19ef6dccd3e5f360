package com.renvenix.diagnosemodule.listener;

import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;

import java.util.ArrayList;

/** Data stream and fault code data of the diagnosis, as the UI data business passes them on. */
public interface OnDiagnoseDataListener {
    void onDiagnoseDatastreamSelectMenuDataCallback(String commandType, ArrayList<BasicSelectMenuBean> dataStream, boolean isNew);

    @SuppressWarnings("rawtypes")
    void onDiagnoseDatastreamCallback(String commandType, ArrayList dataStream, String commandString, String isNew, String totalPack);

    void onDiagnoseFaultCodeDataCallback(String commandType, ArrayList<BasicFaultCodeBean> dataStream);
}
