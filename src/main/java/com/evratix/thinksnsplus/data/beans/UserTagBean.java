package com.evratix.thinksnsplus.data.beans;

/** A tag on a user's profile, shown by its name. */
public class UserTagBean {
    private Long id;
    private String name;
    /** The tag is one of the signed-in user's own. */
    private boolean mine_has;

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

    public boolean getMine_has() {
        return mine_has;
    }

    public void setMine_has(boolean mine_has) {
        this.mine_has = mine_has;
    }
}
