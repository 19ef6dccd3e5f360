package com.evratix.thinksnsplus.data.beans;

/** A like of an answer: who liked it (user_id) and that user's info. */
public class AnswerDigListBean {
    private Long id;
    private Long user_id;
    private UserInfoBean diggUserInfo;

    public Long getUser_id() {
        return user_id;
    }

    public UserInfoBean getDiggUserInfo() {
        return diggUserInfo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }
}
