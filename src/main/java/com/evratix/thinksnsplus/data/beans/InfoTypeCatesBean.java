package com.evratix.thinksnsplus.data.beans;

/** An information category; isMyCate marks the user's own categories. */
public class InfoTypeCatesBean {
    private Long id;
    private boolean isMyCate;

    public void setIsMyCate(boolean isMyCate) {
        this.isMyCate = isMyCate;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsMyCate() {
        return isMyCate;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
