package com.evratix.thinksnsplus.data.beans.community;

import java.io.Serializable;

/** A topic a post is under. */
public class TopicsBean implements Serializable {
    public int id;
    public String topic_name;
}
