/*
 * A circle as stored in the CIRCLE_INFO table: id is the row key, and name and user_id are plain
 * nullable columns.
 */
package com.evratix.thinksnsplus.data.beans;

/** A circle (group), keyed by its id. */
public class CircleInfo {
    private Long id;
    private String name;
    private Long user_id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }
}
