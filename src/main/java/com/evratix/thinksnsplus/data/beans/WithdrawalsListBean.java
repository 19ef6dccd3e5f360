/*
 * Holds one withdrawal record, with a getter and setter for each field; WithdrawalsListBeanDao
 * stores it in SQLite with id as the key.
 */
package com.evratix.thinksnsplus.data.beans;

/** One withdrawal of the user's wallet; value is the amount withdrawn, type the withdrawal channel. */
public class WithdrawalsListBean {
    /**
     * A boxed Long, so a record that has not been stored yet can have no id.
     */
    private Long id;
    private String account;
    private double value;
    private String type;
    /**
     * Value and status are primitives, so a record where they were never set holds 0, and the DAO
     * stores that 0.
     */
    private int status;
    /**
     * Kept as text and stored unparsed in CREATED_AT.
     */
    private String created_at;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}

