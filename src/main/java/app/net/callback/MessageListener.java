package app.net.callback;

/**
 * Receives connection status codes from the remote diagnosis controller.
 */
public interface MessageListener {

    /**
     * 接收远程连接状态消息
     *
     * @param message 消息ID
     */
    void onMessage(int message);
}
