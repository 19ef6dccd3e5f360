package com.evratix.thinksnsplus.data.beans;

/** A row of the community database's FLUSH_MESSAGES table, keyed by id. */
public class FlushMessages {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
