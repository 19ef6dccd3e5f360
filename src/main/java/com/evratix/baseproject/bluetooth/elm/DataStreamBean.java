package com.evratix.baseproject.bluetooth.elm;

/**
 * One of the values of a multi-value data-stream item (e.g. a sensor's voltage and its fuel trim).
 */
public class DataStreamBean {
    private String title;
    private String unit;
    private float value;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public float getValue() {
        return value;
    }
}
