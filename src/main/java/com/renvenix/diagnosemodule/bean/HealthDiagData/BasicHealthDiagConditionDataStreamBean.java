package com.renvenix.diagnosemodule.bean.HealthDiagData;

import com.renvenix.diagnosemodule.bean.BasicBean;

/**
 * A data stream of a health diagnosis condition, as the software sends it.
 */
public class BasicHealthDiagConditionDataStreamBean extends BasicBean {
}
