package com.evratix.thinksnsplus.data.beans.qa;

/** A row of the community database's QASEARCH_HISTORY_BEAN table, keyed by id. */
public class QASearchHistoryBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
