package com.evratix.thinksnsplus.data.beans;

/** A share letter; dynamic_type says what kind of dynamic it carries. */
public class Letter {
    private String dynamic_type;

    public void setDynamic_type(String dynamic_type) {
        this.dynamic_type = dynamic_type;
    }
}

