package com.evratix.thinksnsplus.data.beans;

/** The customer-service account; user_id is its IM user. */
public class CustomerBean {
    private Integer user_id;

    public Integer getUser_id() {
        return user_id;
    }
}

