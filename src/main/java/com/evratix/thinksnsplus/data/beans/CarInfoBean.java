package com.evratix.thinksnsplus.data.beans;

/**
 * One entry of the car brand, model or year lists the server sends; show_value is the text a row
 * shows and the value returned to the caller when it is picked.
 */
public class CarInfoBean {
    private String show_value;

    public String getShow_value() {
        return show_value;
    }
}
