package com.renvenix.diagnose.Activity.diagnose.datastream;

/** Callbacks a data-stream graph page hands to its host. */
public interface ChartCallbacks {
    /**
     * Listener set on a single graph page (DataStreamGraphPage.setGraphListener, CombinedGraphPage.setMeasureListener):
     * the host that opens the measure (max/min) settings and selects all of its streams.
     */
    interface SingleGraphListener {
        void showSettingsDialog();

        void onSelectAll();
    }
}
