package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in account: the token the API answers with, whose user it is, and what that user may do.
 */
public class AuthBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String token;
    private long user_id;
    private UserInfoBean user;
    private List<String> userPermissions;
    private String device_token;
    private String goloToken;

    public String getToken() {
        return token;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    /** The account id as the diagnosis servers take it ("cc"). */
    public String getCc() {
        return String.valueOf(user_id);
    }

    public String getDevice_token() {
        return device_token;
    }

    /** The token the diagnosis servers take with cc; the login keeps the device token the API answers with. */
    public String getGoloToken() {
        return goloToken;
    }

    public void setGoloToken(String goloToken) {
        this.goloToken = goloToken;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public void setUserPermissions(List<String> userPermissions) {
        this.userPermissions = userPermissions;
    }
}
