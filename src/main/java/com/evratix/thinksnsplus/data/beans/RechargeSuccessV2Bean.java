package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.BaseListBean;

/**
 * One order of the integration (points) wallet as the orders list sends it: a recharge (action 1)
 * or a withdrawal (action 2), its amount and state (1 done, 0 waiting for payment). Its id is the
 * list's cursor.
 */
public class RechargeSuccessV2Bean extends BaseListBean {
    private Long id;
    private int action;
    private long amount;
    private int status;
    private String created_at;

    public Long getId() {
        return id;
    }

    @Override
    public Long getMaxId() {
        return id;
    }

    public int getAction() {
        return action;
    }

    public long getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }
}
