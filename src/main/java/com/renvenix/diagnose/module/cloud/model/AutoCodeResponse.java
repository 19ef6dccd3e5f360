package com.renvenix.diagnose.module.cloud.model;

import java.io.Serializable;

/**
 * Reply of the VIN query: the result under ctAutoCodeResult.
 */
public class AutoCodeResponse implements Serializable {
    private AutoCode ctAutoCodeResult;

    public AutoCode getCtAutoCodeResult() {
        return ctAutoCodeResult;
    }

    public void setCtAutoCodeResult(AutoCode ctAutoCodeResult) {
        this.ctAutoCodeResult = ctAutoCodeResult;
    }
}
