/*
 * Every method has an empty default body, so an implementing page overrides only the result kinds
 * it shows. DiagnoseView.setDataStreamListener takes an implementation of this interface. Most
 * results arrive as lists of module beans, some with button lists or titles alongside.
 */
package diagnose.ui.callback;

import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicFlowChartBean;
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;

import java.util.ArrayList;

/**
 * Receives each kind of diagnosis result: system status, data streams, fault codes, special
 * functions and flow charts. A page takes the kinds it shows; the others are dropped.
 */
public interface DiagnoseResultListener {
    /**
     * Status rows come with a flag for whether erasing is supported for them.
     */
    default void onSystemStatus(
            ArrayList<BasicSystemStatusBean> data,boolean isSupportErase) { }
    default void onDataStream(ArrayList<BasicDataStreamBean> streamBeans) { }

    default void onDataAndButtons(
             ArrayList<BasicDataStreamBean> beans,
             ArrayList<BasicButtonBean> buttons) { }
    /**
     * Two data stream lists in one call, the first passed as the title.
     */
    default void onDataStreamPair(
             ArrayList<BasicDataStreamBean> title,
             ArrayList<BasicDataStreamBean> streamBeans) { }

    default void onFaultCodes(ArrayList<BasicFaultCodeBean> list) { }

    default void onMessage(String message) { }

    /**
     * Takes a list of any element type, so an implementation has to check the element type before
     * casting.
     */
    default void onList(ArrayList<?> list) { }

    default void onAithdimData(String title, ArrayList<BasicAITHDIMData> currentTestDatas) { }
    default void onJlDataStream(String type, ArrayList<BasicJLDatastreamBean> list) { }

    default void onObject(final Object singleMenuBean) { }

    /**
     * Top-level function beans, a nested list per entry and the buttons arrive together.
     */
    default void onSpecialFunctions(
            ArrayList<BasicSpeciaFunctionBean> beans,
            ArrayList<ArrayList<BasicSpeciaFunctionBean>> children,
            ArrayList<BasicButtonBean> basicButtonBeans) { }

    default void onFlowChart(BasicFlowChartBean basicFlowChartBean) { }
}
