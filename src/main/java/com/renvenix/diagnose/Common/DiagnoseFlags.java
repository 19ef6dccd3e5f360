package com.renvenix.diagnose.Common;

import com.renvenix.diagnosemodule.utils.DiagnoseConstants;

/**
 * Switches of a running diagnosis that its pages read: whether the back key may leave a running function (the TPMS page
 * then sends its exit); off, the function is left with its own exit button; the graphs a graph grid page shows.
 */
public class DiagnoseFlags {
    public static boolean exitAllowed = false;

    /** Graphs on a page of the graph grid: one engine data stream page (its streams are indexed by page). */
    public static int getGraphCountPerPage() {
        return DiagnoseConstants.DATASTREAM_PAGE;
    }
}
