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

    /** The device link (or the step it gates) became usable or not. */
    void onEnabledChanged(boolean enabled);

    /** The identification step has ended. */
    default void onFinish() {
    }
}
