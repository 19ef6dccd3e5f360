package com.evratix.thinksnsplus.data.beans;

/** A row of the community database's SEND_DYNAMIC_DATA_BEAN_V2 table, keyed by id. */
public class SendDynamicDataBeanV2 {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
