package com.evratix.thinksnsplus.data.beans;

/** A car brand, model or year offered for selection; show_value is the text shown and returned. */
public class CarInfoBean {
    private String show_value;

    public String getShow_value() {
        return show_value;
    }
}
