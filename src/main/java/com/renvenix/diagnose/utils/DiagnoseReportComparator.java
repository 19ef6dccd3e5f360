/*
 * Orders diagnose reports newest first by comparing their created_at values with the arguments
 * swapped. It is a raw Comparator, so it casts both objects to DiagnoseReportBean.
 */
package com.renvenix.diagnose.utils;

import com.evratix.thinksnsplus.data.beans.report.DiagnoseReportBean;

import java.util.Comparator;

public class DiagnoseReportComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        DiagnoseReportBean s1 = (DiagnoseReportBean) o1;
        DiagnoseReportBean s2 = (DiagnoseReportBean) o2;
        return compareByCreatedAt(s1, s2);
    }

    public int compareByCreatedAt(DiagnoseReportBean s1, DiagnoseReportBean s2) {
        return s2.getCreated_at().compareTo(s1.getCreated_at());
    }
}
