package socket.callback;

/**
 * description: 连接状态回调
 */
public interface ConnectionCallback {
    /**
     * 连接建立成功
     */
    void onConnected();

    /**
     * 连接状态切换
     */
    void onStateChanged(int status);

    /**
     * 断开连接
     */
    void onDisconnected();

    /**
     * 心跳超时
     */
    void onTimeout();

    /**
     * 重连中
     */
    void onRetry();

    /**
     * 读写空闲
     *
     * @param isForRead   读空闲
     * @param isForWrite  写空闲
     * @param idleCounter 心跳重连空闲次数
     */
    void onIdle(boolean isForRead, boolean isForWrite, int idleCounter);
}
