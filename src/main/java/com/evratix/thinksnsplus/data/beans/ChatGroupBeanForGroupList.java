package com.evratix.thinksnsplus.data.beans;

/** A chat group as a group list returns it: its group id and name. */
public class ChatGroupBeanForGroupList {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
