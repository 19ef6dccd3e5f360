package com.renvenix.diagnose.module.bean.remote;

/** The signed-in user the remote diagnosis introduces itself with (kept by PreferenceHelper under its class name). */
public class User {
    private String user_name;
    private String mobile;

    public String getUser_name() {
        return user_name;
    }

    public String getMobile() {
        return mobile;
    }
}
