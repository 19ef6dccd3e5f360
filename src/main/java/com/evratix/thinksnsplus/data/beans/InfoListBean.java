package com.evratix.thinksnsplus.data.beans;

/** A row of the community database's INFO_LIST_BEAN table, keyed by id. */
public class InfoListBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
