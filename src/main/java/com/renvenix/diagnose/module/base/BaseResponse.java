package com.renvenix.diagnose.module.base;

/**
 * Reply of the diagnosis server: code 0 is success, message the server's text.
 */
public class BaseResponse extends BaseModel {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
