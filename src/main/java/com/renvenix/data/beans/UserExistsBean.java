package com.renvenix.data.beans;

import java.io.Serializable;

/** The server's answer to "is this user name taken". */
public class UserExistsBean implements Serializable {
    private boolean user_exists;

    public boolean getUser_exists() {
        return user_exists;
    }
}
