package com.renvenix.diagnose.Common;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.util.List;

/**
 * Helpers and shared constants for data stream conversion.
 */
public class DataStreamUtil {

    public static final int CONVERSION_TYPE_NONE = 0;
    public static final int CONVERSION_TYPE_ALTERNATE = 1;
    
    /**
     * 用于保存10的n次方的数组, 10的0次方到10的4次方
     */
    public static final int[] POWERS_OF_TEN = {1, 10, 100, 1000, 10000};
    
    /**
     * set conversion type of data stream list
     * @param currconversionType current conversion type
     * @param dataStreamList data stream list
     * 
     * @return the given data stream list
     */
    public static List<BasicDataStreamBean> setConversionType(int currconversionType, 
            List<BasicDataStreamBean> dataStreamList){
        // Sets a static field shared by every BasicDataStreamBean; the list itself is returned
        // unchanged.
        BasicDataStreamBean.currconversionType = currconversionType;
        return dataStreamList;
    }
}
