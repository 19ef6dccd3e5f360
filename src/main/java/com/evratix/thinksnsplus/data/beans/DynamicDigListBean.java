package com.evratix.thinksnsplus.data.beans;

/** A row of the community database's DYNAMIC_DIG_LIST_BEAN table, keyed by id. */
public class DynamicDigListBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
