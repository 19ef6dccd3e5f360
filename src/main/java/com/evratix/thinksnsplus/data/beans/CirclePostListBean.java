/*
 * A circle post held in memory. id, group_id and title map to columns of CIRCLE_POST_LIST_BEAN,
 * while body has only a getter and no column, so a post loaded from the table has a null body.
 */
package com.evratix.thinksnsplus.data.beans;

/** A post of a circle, keyed by its id. */
public class CirclePostListBean {
    private Long id;
    private Long group_id;
    private String title;
    /**
     * This field has no setter and is never written by the DAO.
     */
    private String body;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(Long group_id) {
        this.group_id = group_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }
}
