/*
 * Holds one row of the RECHARGE_SUCCESS_BEAN table as RechargeSuccessBeanDao reads and writes it;
 * every field except userInfoBean has a matching column.
 */
package com.evratix.thinksnsplus.data.beans;

/** One wallet bill entry (recharge or withdrawal); action 2 is a withdrawal. */
public class RechargeSuccessBean {
    /**
     * Null until the row is inserted; RechargeSuccessBeanDao then sets it to the SQLite row id.
     */
    private Long id;
    /**
     * Primitive, so it is always written to its NOT NULL column, as 0 when it was never set.
     */
    private long user_id;
    private String channel;
    private String account;
    private int action;
    /**
     * Stored in a REAL column, so an amount such as 0.1 is kept as a binary floating-point value,
     * not an exact decimal.
     */
    private double amount;
    private String subject;
    private String body;
    private int status;
    /**
     * Kept as the text the row holds; nothing here parses it.
     */
    private String created_at;
    /**
     * No DAO column carries this field, so it is null on every entity the DAO reads.
     */
    private UserInfoBean userInfoBean;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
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

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }
}
