package com.renvenix.diagnose.Activity.diagnose.datastream;

/** Callbacks a data-stream graph page hands to its host. */
public interface ChartCallbacks {
    /** Listener set on a single graph page (DataStreamGraphPage.setGraphListener). */
    interface SingleGraphListener {
    }
}
