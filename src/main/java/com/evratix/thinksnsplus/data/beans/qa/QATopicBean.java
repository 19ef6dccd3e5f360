package com.evratix.thinksnsplus.data.beans.qa;

import com.evratix.thinksnsplus.data.beans.Avatar;

/** A Q&A topic: name, description and avatar. */
public class QATopicBean {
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
}

