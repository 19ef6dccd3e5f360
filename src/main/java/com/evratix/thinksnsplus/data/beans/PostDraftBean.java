package com.evratix.thinksnsplus.data.beans;

/** A row of the community database's POST_DRAFT_BEAN table, keyed by id. */
public class PostDraftBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
