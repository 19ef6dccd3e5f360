package com.renvenix.diagnosemodule.bean.SDefDSData;

import com.renvenix.diagnosemodule.bean.BasicBean;

/**
 * The values of a user-defined data stream list, as the software sends them.
 */
public class BasicDefDataStreamValueBean extends BasicBean {
}
