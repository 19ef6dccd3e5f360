package com.evratix.common.bean;

/**
 * What the serial number's licence allows; the app sets its implementation in ApplicationConfig.supperSn.
 */
public abstract class SupperSnBase {
    public abstract boolean isDiag2License();

    public abstract boolean isNewLicense();
}
