package com.renvenix.framework.network.http;

/**
 * A failed network call (I/O, parsing or a missing setting) of the diagnosis requests.
 */
public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
