package com.evratix.thinksnsplus.data.beans;

/** A row of the community database's ALL_ADVER_LIST_BEAN table, keyed by id. */
public class AllAdverListBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
