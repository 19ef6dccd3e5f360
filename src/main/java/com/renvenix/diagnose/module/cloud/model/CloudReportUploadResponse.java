package com.renvenix.diagnose.module.cloud.model;

/** Reply of the report upload: the code (0 is success), the report's address and its id. */
public class CloudReportUploadResponse extends CloudBaseResponse {
    private String url;
    private String report_id;

    public String getUrl() {
        return url;
    }

    public String getReport_id() {
        return report_id;
    }
}
