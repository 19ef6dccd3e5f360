package com.evratix.thinksnsplus.data.beans;

/** A news article (title, text); a row of the community database's INFO_LIST_DATA_BEAN table, keyed by id. */
public class InfoListDataBean {
    private Long id;
    private String title;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
