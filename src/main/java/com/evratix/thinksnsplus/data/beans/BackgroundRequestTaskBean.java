package com.evratix.thinksnsplus.data.beans;

public class BackgroundRequestTaskBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
