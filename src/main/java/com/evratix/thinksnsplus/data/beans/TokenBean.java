package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/** The user token the server hands a device. */
public class TokenBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String token;
}
