package com.evratix.thinksnsplus.data.beans;

/** One wallet bill entry (recharge or withdrawal); action 2 is a withdrawal. */
public class RechargeSuccessBean {
    private long user_id;
    private String channel;
    private String account;
    private int action;
    private double amount;
    private String subject;
    private String body;
    private int status;
    private String created_at;
    private UserInfoBean userInfoBean;

    public long getUser_id() {
        return user_id;
    }

    public String getChannel() {
        return channel;
    }

    public String getAccount() {
        return account;
    }

    public int getAction() {
        return action;
    }

    public double getAmount() {
        return amount;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public int getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }
}
