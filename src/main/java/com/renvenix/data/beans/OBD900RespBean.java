package com.renvenix.data.beans;

import java.io.Serializable;

/**
 * Reply of a report upload (reportObd900): the address of the page that shows the new report.
 */
public class OBD900RespBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String report_url;

        public String getReport_url() {
            return report_url;
        }
    }
}
