package com.evratix.thinksnsplus.data.beans.community;

/** A topic or label to pick when posting (id -1: the "add topic" entry). */
public class TopLabelBean {
    public int id;
    public String name;
    public int view_count;
}
