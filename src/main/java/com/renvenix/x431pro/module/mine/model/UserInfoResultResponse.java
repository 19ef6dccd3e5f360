package com.renvenix.x431pro.module.mine.model;

import com.renvenix.diagnose.module.base.BaseResponse;

/**
 * Reply of the user service's getUserInfoBySerialNo: the account (cc, user name) a serial number is registered to.
 */
public class UserInfoResultResponse extends BaseResponse {
    private String cc;
    private String userName;

    public String getCc() {
        return cc;
    }

    public String getUserName() {
        return userName;
    }
}
