/*
 * Carries a cloud reply listing reports, adding the report entries in data and the diagnostic
 * systems in system_list to the fields inherited from CloudBaseResponse, each list set and read
 * through its own accessor pair.
 */
package com.renvenix.diagnose.module.cloud.model;

import java.util.List;

public class CloudReportListResponse extends CloudBaseResponse {

    private List<CloudReportListInfo> data;

    private List<CloudDiagSystemInfo> system_list;

    public List<CloudReportListInfo> getData() {
        return data;
    }

    public void setData(List<CloudReportListInfo> data) {
        this.data = data;
    }


    public List<CloudDiagSystemInfo> getSystem_list() {
        return system_list;
    }

    public void setSystem_list(List<CloudDiagSystemInfo> system_list) {
        this.system_list = system_list;
    }
}
