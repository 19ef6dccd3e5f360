package com.evratix.thinksnsplus.data.beans;

/** A topic of the day. */
public class DailyTopicInfo {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

