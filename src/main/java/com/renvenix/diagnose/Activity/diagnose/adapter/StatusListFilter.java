package com.renvenix.diagnose.Activity.diagnose.adapter;

import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;

import java.util.ArrayList;

/** Picks the systems of a system-status list by whether fault codes were read in them. */
public class StatusListFilter {
    /** The systems with fault codes. */
    public static final int MODE_ABNORMAL = 1;
    /** The systems without fault codes. */
    public static final int MODE_NORMAL = 2;

    /** The systems of the list the mode picks (a new list); any other mode gives the list itself. */
    public static ArrayList<BasicSystemStatusBean> filter(ArrayList<BasicSystemStatusBean> systems, int mode) {
        if (mode != MODE_ABNORMAL && mode != MODE_NORMAL) {
            return systems;
        }
        ArrayList<BasicSystemStatusBean> picked = new ArrayList<BasicSystemStatusBean>();
        for (BasicSystemStatusBean system : systems) {
            boolean hasCodes = system.getSystemFaultCodeBean() != null && !system.getSystemFaultCodeBean().isEmpty();
            if (hasCodes == (mode == MODE_ABNORMAL)) {
                picked.add(system);
            }
        }
        return picked;
    }
}
