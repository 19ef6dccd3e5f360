package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.BaseListBean;

/** A news article (title, text); a row of the community database's INFO_LIST_DATA_BEAN table, keyed by id. */
public class InfoListDataBean extends BaseListBean {
    private Long id;
    private String title;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** The news list pages after the last article's id. */
    @Override
    public Long getMaxId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
