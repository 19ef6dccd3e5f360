package com.evratix.thinksnsplus.data.beans;

/** A row of the community database's GROUP_DYNAMIC_LIKE_LIST_BEAN table, keyed by id. */
public class GroupDynamicLikeListBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
