package com.evtavo.thinkim.core.im.bean;

/** A chat user as the IM store keeps it. */
public class ThinkIMUser {
    private final String uid;
    private final String name;
    private final String avatar;
    private final boolean isVip;

    public ThinkIMUser(String uid, String name, String avatar, boolean isVip) {
        this.uid = uid;
        this.name = name;
        this.avatar = avatar;
        this.isVip = isVip;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isVip() {
        return isVip;
    }
}
