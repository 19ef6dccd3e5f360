package com.evratix.thinksnsplus.data.beans;

/** An account the user has signed in with, offered again on the login screen. */
public class AccountBean {
    private Long id;
    private String accountName;

    public String getAccountName() {
        return accountName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
