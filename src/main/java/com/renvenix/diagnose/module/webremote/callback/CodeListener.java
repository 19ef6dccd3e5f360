package com.renvenix.diagnose.module.webremote.callback;

/**
 * socket连接状态监听
 */
public interface CodeListener {

    /**
     * 返回连接状态
     *
     * @param code 连接状态
     */
    void onCode(int code);
}
