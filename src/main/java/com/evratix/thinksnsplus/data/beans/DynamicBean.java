package com.evratix.thinksnsplus.data.beans;

/** A dynamic as first cached, keyed by its feed_mark (its comments point at it by feed_mark). */
public class DynamicBean {
    private Long feed_mark;
    private Long user_id;
    private String created_at;

    public Long getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
