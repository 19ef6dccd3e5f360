package com.evratix.thinksnsplus.modules.report;

/** What a report is about; its name goes to the server as the report type. */
public enum ReportType {
    DYNAMIC
}
