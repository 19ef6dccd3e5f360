package com.evratix.thinksnsplus.data.beans;

/** A member of a circle; user is null when the member's user info is missing. */
public class CircleMembers {
    private UserInfoBean user;

    public UserInfoBean getUser() {
        return user;
    }
}

