/*
 * Callback that receives each updated list of data-stream items as an ArrayList.
 */
package com.renvenix.diagnose.Activity.diagnose.listener;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.util.ArrayList;

/**
 * Desc:接收最新的数据流列表
 */

public interface DataStreamListener {


    void onDataStreamUpdate(ArrayList<BasicDataStreamBean> basicDataStreamBeanArrayList);
}
