package com.evratix.thinksnsplus.data.beans;

/** A tag on a user's profile, shown by its name. */
public class UserTagBean {
    private String name;

    public String getTagName() {
        return name;
    }
}
