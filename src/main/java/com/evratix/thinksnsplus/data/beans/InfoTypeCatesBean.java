package com.evratix.thinksnsplus.data.beans;

/** An information category; isMyCate marks the user's own categories. */
public class InfoTypeCatesBean {
    private boolean isMyCate;

    public void setIsMyCate(boolean isMyCate) {
        this.isMyCate = isMyCate;
    }
}

