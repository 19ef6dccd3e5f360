package com.evratix.thinksnsplus.data.beans;

/** A row of the community database's TSP_NOTIFICATION_BEAN table, keyed by id. */
public class TSPNotificationBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
