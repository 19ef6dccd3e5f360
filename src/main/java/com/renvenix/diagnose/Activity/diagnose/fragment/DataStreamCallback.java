package com.renvenix.diagnose.Activity.diagnose.fragment;

/** What a data stream row (DataStreamAdapter2) asks of and hands to its page. */
public interface DataStreamCallback {
    /** Whether the sub-items of the row with this serial number are shown. */
    boolean isExpanded(Integer sn);

    /** A row's graph button: the row, and for a sub-item (subItem true) its index under the row. */
    void onGraphClick(boolean autoGraph, int position, boolean subItem, int subIndex);

    void onItemTitleClick(boolean autoGraph, int position);
}
