package com.evratix.thinksnsplus.data.beans;

/** A row of the community database's GROUP_DYNAMIC_LIST_BEAN table, keyed by id. */
public class GroupDynamicListBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
