package com.renvenix.socket.listener;

public interface ResultCallback {
    /**
     * 执行结果
     *
     * @param result 执行结果
     * @param timeout 是否超时
     * @param code 数据的命令码
     */
    public void onResult(boolean result, boolean timeout, int code);

    /**
     * 处理Socket的对应异常情况事件
     *
     * @param code 错误代码
     */
    public void onError(int code);

    /**
     * 连接成功
     */
    public void onConnected();

    /**
     * 连接失败
     */
    public void onDisconnected();

    public void onTimeout();

    public void onCancel();
}
