package com.renvenix.diagnose.module.upgrade.model;

import com.renvenix.diagnose.module.base.BaseResponse;

import java.util.HashMap;

public class LicenseNewBean extends BaseResponse {


    public String data;
    /** D-licence file name -> content, from the "data" object of the response. */
    public HashMap<String, String> dLicense;
    /** Uses left on the licence (first byte of the stored licence). */
    public int useNum;
    /** True when the licence was read from the local file, not from the server. */
    public boolean isLocal;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LicenseNewBean{" +
                "data='" + data + '\'' +
                "code=\" + code + \", message=\" + message " +
                "}";
    }
}
