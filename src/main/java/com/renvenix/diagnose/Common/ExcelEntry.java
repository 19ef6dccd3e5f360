package com.renvenix.diagnose.Common;

/**
 * One row of an xls table read from the assets: the name (first column) and the value (second).
 */
public class ExcelEntry {
    private String name;
    private String value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFirst() {
        return name;
    }

    public String getSecond() {
        return value;
    }
}
