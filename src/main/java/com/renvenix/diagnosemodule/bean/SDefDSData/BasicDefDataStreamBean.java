/*
 * Holds the id, title and unit of one user-defined data stream item.
 */
package com.renvenix.diagnosemodule.bean.SDefDSData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

/**
 * A data stream item of a user-defined data stream list.
 */
public class BasicDefDataStreamBean extends BasicBean {
    private String id;
    private String title;
    private String unit;

    /**
     * Builds a new BasicDataStreamBean on each call, copying only these three fields and leaving
     * its others at their defaults.
     */
    public BasicDataStreamBean toDataStreamBean() {
        BasicDataStreamBean bean = new BasicDataStreamBean();
        bean.setId(id);
        bean.setTitle(title);
        bean.setUnit(unit);
        return bean;
    }
}
