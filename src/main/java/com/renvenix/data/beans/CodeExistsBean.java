package com.renvenix.data.beans;

import java.io.Serializable;

/**
 * The server's answer to a verification-code request or check: the countdown before a new code
 * may be asked (interval, in units of sendValidateCodeTime).
 */
public class CodeExistsBean implements Serializable {
    private int interval;
    private int sendValidateCodeTime;

    public int getInterval() {
        return interval;
    }

    public int getSendValidateCodeTime() {
        return sendValidateCodeTime;
    }
}
