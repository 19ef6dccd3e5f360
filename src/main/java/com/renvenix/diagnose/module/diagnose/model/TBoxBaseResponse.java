package com.renvenix.diagnose.module.diagnose.model;

import java.io.Serializable;

/**
 * Reply of the T-Box account server: status ("0" is success), error code ("000", "001", ...) and
 * message.
 */
public class TBoxBaseResponse implements Serializable {
    private String status;
    private String errorCode;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
