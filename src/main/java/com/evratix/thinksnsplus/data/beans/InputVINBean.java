package com.evratix.thinksnsplus.data.beans;

/** A row of the community database's INPUT_VIN_BEAN table, keyed by id. */
public class InputVINBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
