/*
 * Holds a Q&A topic with getters for name, description and avatar. Id, name and description also
 * have setters; avatar is set only by code that writes the field directly.
 */
package com.evratix.thinksnsplus.data.beans.qa;

import com.evratix.thinksnsplus.data.beans.Avatar;

/** A Q&A topic: name, description and avatar. */
public class QATopicBean {
    private Long id;
    private String name;
    private String description;
    private Avatar avatar;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
