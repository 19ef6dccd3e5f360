// Stand-in for OkGo 3.x (com.lzy.okgo), not served by the registry: a request or download that the server or the local file state made fail.
package com.lzy.okgo.exception;

public class OkGoException extends Exception {
    public OkGoException(String message) {
        super(message);
    }
}
