package com.evratix.thinksnsplus.data.beans;

/** A category of user tags (api/v2/tags), stored by its id. */
public class TagCategoryBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
