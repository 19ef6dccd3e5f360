package com.evratix.thinksnsplus.data.beans;

/** A like of an answer: who liked it (user_id) and that user's info. */
public class AnswerDigListBean {
    private Long user_id;
    private UserInfoBean diggUserInfo;

    public Long getUser_id() {
        return user_id;
    }

    public UserInfoBean getDiggUserInfo() {
        return diggUserInfo;
    }
}

