package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/** The signed-in user's wallet as the API sends it inside the user: whose it is and its balance. */
public class WalletBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long user_id;
    private long balance;

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }
}
