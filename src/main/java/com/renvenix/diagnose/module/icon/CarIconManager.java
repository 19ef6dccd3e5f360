package com.renvenix.diagnose.module.icon;

/** The vehicles' diagnosis software (CarIcon) of the serial numbers. */
public class CarIconManager {
    /** Area of a software whose area id is none of Europe, Asia, USA and reset. */
    public static final String DEFAULT_AREA = "OTHER";
}
