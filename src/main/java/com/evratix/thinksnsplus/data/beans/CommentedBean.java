/*
 * Holds one row of the COMMENTED_BEAN table; CommentedBeanDao reads and writes id as the primary
 * key. All three fields are wrapper or reference types, so any of them may be null, and the table
 * stores a NULL for them.
 */
package com.evratix.thinksnsplus.data.beans;

/** A comment received by the user, keyed by its id. */
public class CommentedBean {
    private Long id;
    private Long user_id;
    private String channel;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
