package com.evratix.thinksnsplus.data.beans;

/** An account the user has signed in with, offered again on the login screen. */
public class AccountBean {
    private String accountName;

    public String getAccountName() {
        return accountName;
    }
}
