package com.renvenix.diagnose.module.bean.remote;

/** Where a vehicle software's diagnosis library lies. */
public class DiagCarPathInfo {
    private String lib_path;

    public DiagCarPathInfo(String lib_path) {
        this.lib_path = lib_path;
    }

    public String getLib_path() {
        return lib_path;
    }
}
