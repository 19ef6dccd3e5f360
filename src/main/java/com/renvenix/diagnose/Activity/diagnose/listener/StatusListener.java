package com.renvenix.diagnose.Activity.diagnose.listener;

public interface StatusListener {


    /**
     * Shows a short status string supplied by the diagnosis flow.
     */
    void showStatus(String str);

    void onPrint(String path, String printer, String orientation);

    void onStatusReset();

    void onSelectedChanged(boolean isSelected);


    /**
     * Reports a change in report state; isApp tells the receiver which side produced the report.
     */
    void onReportStateChanged(String reportId, String state, String filePath, boolean isApp);


    void showMessage(String str);

}
