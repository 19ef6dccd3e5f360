package com.renvenix.diagnose.utils;

import com.renvenix.framework.network.http.HttpException;

/**
 * A failure the server reports with its own code (-1: the login has expired).
 */
public class LauncHttpException extends HttpException {
    public final int code;

    public LauncHttpException(int code, String message) {
        super(message);
        this.code = code;
    }
}
