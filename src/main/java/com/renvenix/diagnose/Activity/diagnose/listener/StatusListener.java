package com.renvenix.diagnose.Activity.diagnose.listener;

public interface StatusListener {


    /**
     * Shows a short status string supplied by the diagnosis flow.
     */
    default void showStatus(String str) {
    }

    default void onPrint(String path, String printer, String orientation) {
    }

    default void onStatusReset() {
    }

    default void onSelectedChanged(boolean isSelected) {
    }


    /**
     * Reports a change in report state; isApp tells the receiver which side produced the report.
     */
    default void onReportStateChanged(String reportId, String state, String filePath, boolean isApp) {
    }


    default void showMessage(String str) {
    }

    // What the identification pages receive: the device link became usable or not, the
    // auto-search result (VIN, code, soft id; with the check result; or as JSON), an error, the
    // end of the step, and the time the page keeps for its timeout.
    void onEnabledChanged(boolean enabled);

    void onResult(String vin, String code, String softId);

    void onResultWithFlag(String vin, String code, String softId, boolean result);

    void onMessage(String json);

    void onError(String message);

    void onFinish();

    long getTimestamp();
}
