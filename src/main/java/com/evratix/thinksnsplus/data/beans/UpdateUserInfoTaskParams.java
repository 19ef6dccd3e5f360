package com.evratix.thinksnsplus.data.beans;

/** The body of a user info change (PATCH api/v2/user). */
public class UpdateUserInfoTaskParams {
    private int sex;

    public int getSex() {
        return sex;
    }
}
