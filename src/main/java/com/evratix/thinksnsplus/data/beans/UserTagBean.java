package com.evratix.thinksnsplus.data.beans;

/** A tag on a user's profile, shown by its name. */
public class UserTagBean {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTagName() {
        return name;
    }
}
