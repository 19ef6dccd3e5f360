package com.evratix.thinksnsplus.data.beans;

/** A row of the community database's MUSIC_COMMENT_LIST_BEAN table, keyed by id. */
public class MusicCommentListBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
