package com.evratix.thinksnsplus.data.beans;

/** The user as the user host (api/getUserById) gives it: what the chat keeps of a user (UserInfoLoader). */
public class UserInfoBeanNew {
    private long user_id;
    private String name;
    private String avatar;
    /** 1: a member. */
    private int is_vip;

    public long getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_vip() {
        return is_vip;
    }
}
