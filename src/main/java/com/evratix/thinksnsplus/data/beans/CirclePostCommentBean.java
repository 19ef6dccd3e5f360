/*
 * A post comment as stored in CIRCLE_POST_COMMENT_BEAN. post_id and content are nullable, and id
 * stays null until the DAO writes back the row id after insert.
 */
package com.evratix.thinksnsplus.data.beans;

/** A comment on a circle post, keyed by its id. */
public class CirclePostCommentBean {
    private Long id;
    private Long post_id;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPost_id() {
        return post_id;
    }

    public void setPost_id(Long post_id) {
        this.post_id = post_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
