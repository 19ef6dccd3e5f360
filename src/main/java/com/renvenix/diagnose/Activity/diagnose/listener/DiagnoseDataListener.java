/*
 * Callback set through which diagnose results reach the page: selected and refreshed data streams,
 * plain or clickable tips with buttons, multi-system choices, fault codes, system status, flow
 * charts and two specialised data lists, each passed as ready bean lists.
 */
package com.renvenix.diagnose.Activity.diagnose.listener;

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
 * Desc:诊断数据流接口集合
 */

public interface DiagnoseDataListener{
    void showSelectedDataStream(ArrayList<BasicDataStreamBean> basicDataStreamBeanList)
            ;//显示已选的数据流信息

    //刷新数据
    void refreshDataStream(ArrayList<BasicDataStreamBean> basicDataStreamBeanList1, ArrayList<BasicDataStreamBean> basicDataStreamBeanList2)
            ;

    //提示信息
    void showTips(String str);
    //能点击的提示信息
    void showClickableTips(ArrayList<BasicDataStreamBean> basicDataStreamBeanList, ArrayList<BasicButtonBean> basicButtonBeanList)
            ;



    //复选多个系统
    void showMultiSystems(ArrayList<BasicSpeciaFunctionBean> basicSpeciaFunctionBeanList
            , ArrayList<ArrayList<BasicSpeciaFunctionBean>> lists
            , ArrayList<BasicButtonBean> basicButtonBeanList)
            ;


    void showFaultCodes(ArrayList<BasicFaultCodeBean> basicFaultCodeBeanList)
            ;

    /**
     * isHexadecimal goes with the status list so the page knows whether to show the values in
     * hexadecimal form.
     */
    void showSystemStatus(ArrayList<BasicSystemStatusBean> basicSystemStatusBeanList, boolean isHexadecimal)
            ;

    void showFlowChart(BasicFlowChartBean basicFlowChartBean) ;

    void showJLDataStream(String str, ArrayList<BasicJLDatastreamBean> basicJLDatastreamBeanList);

    void showAITHDIMData(String str, ArrayList<BasicAITHDIMData> basicAITHDIMDataList);


    /**
     * Takes a plain Object, so an implementer must check or cast the received bean type before
     * using it.
     */
    void updateCommonData(Object receivePackbean);

    /**
     * The wildcard list type likewise leaves element checks to the implementer.
     */
    void updateListData(ArrayList<?> listData);
}
