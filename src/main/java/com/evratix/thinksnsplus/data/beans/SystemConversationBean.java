package com.evratix.thinksnsplus.data.beans;

/** A row of the community database's SYSTEM_CONVERSATION_BEAN table, keyed by id. */
public class SystemConversationBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
