package com.renvenix.diagnose.module.upgrade.model;

import com.renvenix.diagnose.module.base.BaseResponse;

public class LicenseNewBean extends BaseResponse {


    public String data;

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "LicenseNewBean{" +
                "data='" + data + '\'' +
                "code=\" + code + \", message=\" + message " +
                "}";
    }
}
